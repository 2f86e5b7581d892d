/*
 * A TextureView whose onMeasure always takes the sizes offered by the parent's measure specs,
 * whatever their mode. Under wrap_content it therefore fills the space offered instead of sizing
 * to its content.
 */
package com.braratro.ondemandonduty.ui.commons.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {
    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override // android.view.TextureView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This overrides what super.onMeasure set. For example, AT_MOST 1080 by 1920 yields
        // exactly 1080 by 1920.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }
}
