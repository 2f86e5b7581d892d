/*
 * Callback for deleting the bill at a list position; UploadBillFragment implements it.
 */
package app.billing

interface BillDeleteListener {
    fun deleteBill(position: Int)
}
