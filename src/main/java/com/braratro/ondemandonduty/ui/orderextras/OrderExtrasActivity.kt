package com.braratro.ondemandonduty.ui.orderextras

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.R
import app.payment.SignatureFragment
import app.payment.TakePictureFragment
import app.payment.OrderProofViewModel
import app.ui.pin.ComplianceFragment
import app.ui.base.BaseActivity
import app.callbacks.EventObserver
import com.braratro.ondemandonduty.model.FileType
import extras.OrderExtrasViewModel

@Instrumented
class OrderExtrasActivity: BaseActivity(){
    var requestType: String? = null

    @JvmField var externalId: String? = null
    @JvmField var poiId: String? = null
    private lateinit var ordersViewModel: OrderExtrasViewModel
    lateinit var extrasViewModel: OrderProofViewModel

    override fun getLayoutId(): Int {
        return R.layout.order_extras_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName("OrderExtrasActivity")
        ordersViewModel =
            ViewModelProvider(this, viewModelFactory)[OrderExtrasViewModel::class.java]
        extrasViewModel =
            ViewModelProvider(this, viewModelFactory)[OrderProofViewModel::class.java]
        // Any emission closes the activity, whatever its value.
        extrasViewModel.fileType.observe(this, Observer {

            EventObserver<FileType>(this, 2).onChanged(it)
        })
        // Fragments are added only on first creation, because after recreation the fragment
        // manager restores them and adding again would duplicate them. The extras fields are not
        // restored and stay null then.
        if (savedInstanceState == null) {
            requestType = intent.extras?.getString("type", null)
            externalId = intent.extras?.getString("externalId", null)
            poiId = intent.extras?.getString("poiId", null)
            var complianceType: String?
            var fragment: Fragment? = null
            // The nullable equals returns false for a null type, so an unknown or missing type
            // adds no fragment.
            if (requestType.equals("PHOTO", ignoreCase = true)) {
                Log.i("OrderExtrasActivity", "OrderExtrasActivity takePicture")
                fragment = TakePictureFragment()

                val input= Bundle()
                // Photo and signature steps are marked SKIPPABLE, while the compliance step is
                // MANDATORY.
                input.putString("REQUESTED_TYPE", "SKIPPABLE")
                fragment.setArguments(input)
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, fragment, null)
                    .commit()
            } else if (requestType.equals(
                    "SIGNATURE",
                    ignoreCase = true
                )
            ) {
                Log.i("OrderExtrasActivity", "OrderExtrasActivity getSignature")
                fragment = SignatureFragment()
                val input= Bundle()
                input.putString("REQUESTED_TYPE", "SKIPPABLE")
                fragment.setArguments(input)
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, fragment, null)
                    .commit()
            } else if (requestType.equals(
                    "compliance_type",
                    ignoreCase = true
                )
            ) {
                complianceType = intent.extras?.getString("compliance_type", null)
                Log.i("OrderExtrasActivity", "OrderExtrasActivity takePicture")
                fragment = ComplianceFragment()
                val input= Bundle()
                input.putString("REQUESTED_TYPE", "MANDATORY")
                input.putString("order_id", externalId)
                input.putString("compliance_type", complianceType)
                fragment.setArguments(input)
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, fragment, null)
                    .commit()
            }

        }
    }
}
