/*
 * Routes clicks from two fragments through one listener and picks the behavior from the kind code
 * given at construction. Kind 0 treats the target as a SignatureFragment. It builds a new
 * SignatureView, puts it first in the fragment's drawableArea layout and gives it focus. Any other
 * kind treats the target as a ProfileCodFragment. It toggles that fragment's cash-on-delivery
 * details panel and swaps the arrow icon to match. The target is held as Object, so a kind that
 * does not match the fragment type only fails as a ClassCastException when the click happens.
 */
package app.payment;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.braratro.ondemandonduty.R;

import app.common.ViewVisibilityUtils;
import app.profile.ProfileCodFragment;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 for the signature view, and every other value for the panel
     * toggle.
     */
    public final int kind;

    /**
     * Fragment the click acts on. Its concrete type must match kind, because onClick casts it
     * without checking.
     */
    public final Object target;

    public ClickHandler(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {


        int kind = this.kind;
        switch (kind) {

            case 0:
                final SignatureFragment this$0 = (SignatureFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each click builds a new view and stores it on the fragment, so the fragment's
                // field always refers to the view added most recently.
                this$0.signatureView = new SignatureView(this$0.getContext(), null);

                View view2 = this$0.getView();
                LinearLayout linearLayout = ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.drawableArea)));
                // Index 0 places the view ahead of any children the layout already has.
                linearLayout.addView(this$0.signatureView, 0);
                View view3 = this$0.signatureView;
                Intrinsics.checkNotNull(view3);
                view3.requestFocus();
                return;
            default:
                ProfileCodFragment this$02 = (ProfileCodFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                View view4 = this$02.getView();
                // GONE is the collapsed state. From GONE the panel is shown with an up arrow. From
                // any other visibility, VISIBLE or INVISIBLE, it is hidden with a down arrow. The
                // fragment's view must exist here, or the lookup yields null.
                if (((RelativeLayout) (view4 == null ? null : view4.findViewById(R.id.layout_cod_amount_more_view))).getVisibility() == View.GONE) {
                    View view5 = this$02.getView();
                    View viewById = (view5 == null ? null : view5.findViewById(R.id.layout_cod_amount_more_view));
                    Intrinsics.checkNotNullExpressionValue(viewById, "layout_cod_amount_more_view");
                    ViewVisibilityUtils.show(viewById);
                    View view6 = this$02.getView();
                    ImageView imageView = (ImageView) (view6 == null ? null : view6.findViewById(R.id.image_cod_more_view));
                    Resources resources = this$02.getResources();
                    ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();
                    // A null theme loads the drawable without applying theme attributes.
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up_gray, null));
                    return;
                } else {
                    View view7 = this$02.getView();
                    View viewById2 = (view7 == null ? null : view7.findViewById(R.id.layout_cod_amount_more_view));
                    Intrinsics.checkNotNullExpressionValue(viewById2, "layout_cod_amount_more_view");
                    ViewVisibilityUtils.hide(viewById2);
                    View view8 = this$02.getView();
                    ImageView imageView2 = (ImageView) (view8 == null ? null : view8.findViewById(R.id.image_cod_more_view));
                    Resources resources2 = this$02.getResources();
                    ThreadLocal<TypedValue> threadLocal2 = new ThreadLocal<>();
                    imageView2.setImageDrawable(ResourcesCompat.getDrawable(resources2, R.drawable.ic_arrow_down_gray, null));
                    return;
                }

        }
    }
}
