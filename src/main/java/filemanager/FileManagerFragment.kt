/*
 * Shows one bill's details and image inside the profile screen. The bill arrives as JSON in the
 * arguments and is parsed on first use. onViewCreated injects dependencies, builds a
 * ProfileViewModel and observes its pageNumber. It then bumps pageNumber if a local WebP copy of
 * the bill exists, or starts a background download of the bill image otherwise. showPreview, from
 * FilePreviewListener, fills the text fields and loads the local image with Picasso.
 */
package filemanager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.DateUtils
import app.consumer.ProfileDataConsumer
import app.data.TaskCallbackAdapter
import app.di.AppComponent
import app.ui.ViewUtils
import app.profile.ProfileFragmentInteractor
import app.profile.ProfileViewModel
import app.ui.base.ViewModelFactory
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.files.FilePreviewModel
import com.braratro.ondemandonduty.model.profile.BillHistoryListModel
import com.google.gson.Gson
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class FileManagerFragment()
    : Fragment(), FilePreviewListener {

    // The bill goes in the arguments, so the system can make the fragment again after a turn.
    constructor(billHistoryModel: BillHistoryListModel) : this() {
        arguments = Bundle().apply { putString("bill", Gson().toJson(billHistoryModel)) }
    }

    /**
     * Parsed lazily on first read, so it needs the arguments set by the secondary constructor;
     * requireArguments throws IllegalStateException if there are none.
     */
    val billHistoryModel: BillHistoryListModel by lazy {
        Gson().fromJson(requireArguments().getString("bill"), BillHistoryListModel::class.java)
    }


    lateinit var profileFragmentInteractor: ProfileFragmentInteractor
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var profileViewModel: ProfileViewModel


    var previewHelper: FileManagerAdapter? = null
    var displayMetrics = DisplayMetrics()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement
        // ProfileFragmentInteractor.
        profileFragmentInteractor = context as ProfileFragmentInteractor
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_file_manager, container, false)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, so the title is set again after
        // returning to it.
        profileFragmentInteractor.setTitle(billHistoryModel.bill_type)
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the next line, because reading the lateinit viewModelFactory before
        // injection throws UninitializedPropertyAccessException.
        AppComponent.inject(this)
        profileViewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        profileViewModel.pageNumber.observe(viewLifecycleOwner, BillSelectionObserver(this, 0))
        billHistoryModel.fileName.substring(0, billHistoryModel.fileName.indexOf("."))
        // Keeps the text before the first dot, e.g. "scan.v2.webp" gives "scan"; with no dot,
        // indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        val fileName = billHistoryModel.fileName.substring(0, billHistoryModel.fileName.indexOf("."))
        val billImage = billHistoryModel.bill_image
        profileViewModel.cachedDate = fileName
        var img = ViewUtils.createWebpFile(fileName, "PICTURE", "Acme_Pictures", profileViewModel.context)
        if (img != null && img.exists()) {
            // The !! throws if pageNumber has no value yet; otherwise e.g. 0 becomes 1, which
            // notifies the observer registered above.
            profileViewModel.pageNumber.value = profileViewModel.pageNumber.value!! + 1
        } else {
            // The bill image is not stored locally yet, so it is downloaded
            val map = HashMap<String, String>()
            // The request is sent with an empty header map.
            val p = profileViewModel.apiClient.fifthService.downloadFile(billImage, map)
            // The request runs on the IO scheduler and its results arrive on the main thread; the
            // subscription is kept in the ViewModel's disposables.
            profileViewModel.disposables.add(p.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProfileDataConsumer(profileViewModel, 3),
                            TaskCallbackAdapter(profileViewModel, 4)))
        }
    }


    override fun showPreview(previewModel: FilePreviewModel) {

        // view!! throws if this is called while the fragment has no view, before onCreateView or
        // after the view is destroyed.
        view!!.findViewById<TextView>(R.id.text_value).text = requireContext().getString(R.string.filename_value, previewModel.value.toString(), previewModel.currency)
        view!!.findViewById<TextView>(R.id.text_name).text = previewModel.type
        view!!.findViewById<TextView>(R.id.text_date).text = DateUtils.formatDate(previewModel.date)
        if (Build.MANUFACTURER != "HUAWEI") {

            var request = Picasso.get().load(ViewUtils.createWebpFile(previewModel.fileName, "PICTURE", "Acme_Pictures", requireContext()))
            request.noFade()
            // On success the image is made fully transparent and then faded in over 500 ms; load
            // errors are ignored and leave the ImageView unchanged.
            request.into(view?.findViewById<ImageView>(R.id.image_main_file), object : Callback {
                override fun onSuccess() {
                    view?.findViewById<ImageView>(R.id.image_main_file)?.alpha = 0.toFloat()
                    view?.findViewById<ImageView>(R.id.image_main_file)?.animate()?.setDuration(500)?.alpha(1.toFloat())?.start()
                }

                override fun onError(e: java.lang.Exception?) {
                }
            })
        } else {
            // On HUAWEI devices the image is limited to the screen size
            var request = Picasso.get().load(ViewUtils.createWebpFile(previewModel.fileName, "PICTURE", "Acme_Pictures", requireContext()))
            request.noFade()
            request.resize(displayMetrics.widthPixels, displayMetrics.heightPixels)
            // Together with resize, this scales the image to fit inside those bounds while keeping
            // its aspect ratio.
            request.centerInside()
            request.into(view?.findViewById<ImageView>(R.id.image_main_file), object : Callback {
                override fun onSuccess() {
                    view?.findViewById<ImageView>(R.id.image_main_file)?.alpha = 0.toFloat()
                    view?.findViewById<ImageView>(R.id.image_main_file)?.animate()?.setDuration(500)?.alpha(1.toFloat())?.start()
                }

                override fun onError(e: java.lang.Exception?) {
                }
            })
        }
    }

}
