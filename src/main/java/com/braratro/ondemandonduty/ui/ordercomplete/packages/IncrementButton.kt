package com.braratro.ondemandonduty.ui.ordercomplete.packages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.braratro.ondemandonduty.R
import app.packages.AcceptedValueListener
import kotlinx.android.synthetic.main.increment_button.view.decrement_button
import kotlinx.android.synthetic.main.increment_button.view.increment_button
import kotlinx.android.synthetic.main.increment_button.view.quantity as quantity_tv

/**
 * Class for creating custom increment button with value counter
 */
class IncrementButton(context: Context, attributes: AttributeSet) :
    LinearLayout(context, attributes) {

    private var quantity = 0
    private var maxValue = 0
    private lateinit var packageAdapterInteractor: AcceptedValueListener
    private lateinit var packageId:String

    init {
        inflate(getContext(), R.layout.increment_button, this)
        quantity = 0
        maxValue = 0
        increment_button.setOnClickListener {
            incrementQuantity(
                it
            )
        }
        decrement_button.setOnClickListener {
            decrementQuantity(
                it
            )
        }
    }

    private fun incrementQuantity(view: View?) {
        quantity++
        quantity_tv.setText(quantity.toString())
        setDecrementButtonState(quantity != 1) //Decrement active if min/ current value is more than 1
        setIncrementButtonState(quantity != maxValue) //Increment inactive if max/ current value is equal to available value
        packageAdapterInteractor.updateAcceptedValue(packageId,quantity)
    }

    private fun decrementQuantity(view: View?) {
        if (quantity == maxValue) {
            setIncrementButtonState(true) //Increment active if max/ current value is equal to available value
        }
        quantity--
        quantity_tv.setText(quantity.toString())
        setDecrementButtonState(quantity != 1) //Decrement active if min/ current value is more than 1
        packageAdapterInteractor.updateAcceptedValue(packageId,quantity)
    }

    fun setPointPackageId(id: String) {
        this.packageId = id
    }

    /**
     * Function to reset the quantity value
     */
    fun resetQuantity() {
        quantity=0
        quantity_tv.setText(quantity.toString())
        setIncrementButtonState(false)
        setDecrementButtonState(false)
        packageAdapterInteractor.updateAcceptedValue(packageId,quantity)
    }

    /**
     * Set increment button Display Info based on sets the button increment state  (true=> active , false=>inactive)
     */
    private fun setIncrementButtonState(increment:Boolean) {
        increment_button.isClickable = increment                      //Setting Increment Click false if max value is equal to quantity selected
        increment_button.background = if(increment) { ContextCompat.getDrawable(context, R.drawable.bg_button_primary_round) } else {  ContextCompat.getDrawable(context, R.drawable.bg_action_button_gray) }
    }

    /**
     * Set decrement button Display Info based on sets the button decrement state  (true=> active , false=>inactive)
     */
    private fun setDecrementButtonState(status: Boolean) {
        decrement_button.isClickable = status
        decrement_button.background = if(status) { ContextCompat.getDrawable(context, R.drawable.bg_button_primary_round) } else {  ContextCompat.getDrawable(context, R.drawable.bg_action_button_gray) }
    }

    fun setMaxValue(availableQuanity: Int) {
        this.maxValue = availableQuanity
        //Making the current value as max on set
        quantity = availableQuanity
        quantity_tv.setText(quantity.toString())
        setIncrementButtonState(false)
        setDecrementButtonState(maxValue!=1)
        packageAdapterInteractor.updateAcceptedValue(packageId,quantity)
    }

    fun setAdapterInteractor(interactor: AcceptedValueListener) {
        this.packageAdapterInteractor = interactor
    }

    fun setCustomValue(quantity: Int) {
        this.quantity = quantity
        quantity_tv.setText(quantity.toString())
        setDecrementButtonState(quantity > 1) //Decrement active if min/ current value is more than 1
        setIncrementButtonState(quantity != maxValue) //Increment inactive if max/ current value is equal to available value
        packageAdapterInteractor.updateAcceptedValue(packageId,quantity)
    }
}
