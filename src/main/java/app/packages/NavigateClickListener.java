/*
 * Click handler that makes the same finishWithPackages call on the confirm fragment as
 * DismissClickListener.
 */
package app.packages;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements android.view.View.OnClickListener {
   public final PackageConfirmFragment fragment;

   @Override
   public final void onClick(View it) {
      PackageConfirmFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.finishWithPackages();
   }

   public NavigateClickListener(PackageConfirmFragment fragment) {
      this.fragment = fragment;
   }
}
