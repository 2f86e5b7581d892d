/*
 * Click handler that closes the package confirm screen through the fragment's finishWithPackages.
 */
package app.packages;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements android.view.View.OnClickListener {
   public final PackageConfirmFragment fragment;

   @Override
   public final void onClick(View it) {
      PackageConfirmFragment fragment = this.fragment;
      // Throws at click time if the listener was built with a null fragment.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.finishWithPackages();
   }

   public DismissClickListener(PackageConfirmFragment fragment) {
      this.fragment = fragment;
   }
}
