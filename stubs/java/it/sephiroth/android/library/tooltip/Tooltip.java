// Stand-in for the android-target-tooltip library (it.sephiroth.android.library.tooltip), which no
// registry serves: only the members the app calls (app.ui.ViewUtils.showTooltip). The tooltip is a
// text view laid over the activity's decor view next to its anchor; it appears after the show
// delay, closes after the show duration, and closes on a touch the close policy allows once the
// activate delay has passed.
package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Tooltip.make wraps a Builder in a TooltipViewImpl holding one TextView. show() walks the
 * ContextWrapper base contexts up to an Activity. It returns without showing anything when no
 * Activity is found or when the view is already attached. Otherwise it adds a full-size layer to
 * the decor view. hide() only detaches that layer.
 */
public final class Tooltip {

    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipViewImpl(context, builder);
    }

    public interface TooltipView {
        void show();

        void hide();
    }

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder().build();

        boolean completed;

        public AnimationBuilder build() {
            completed = true;
            return this;
        }
    }

    public static final class ClosePolicy {
        boolean touchInside;
        boolean consumeInside;
        boolean touchOutside;
        boolean consumeOutside;

        public ClosePolicy insidePolicy(boolean touch, boolean consume) {
            touchInside = touch;
            consumeInside = touch && consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean touch, boolean consume) {
            touchOutside = touch;
            consumeOutside = touch && consume;
            return this;
        }
    }

    public static final class Builder {
        final int id;
        CharSequence text;
        View view;
        Gravity gravity = Gravity.TOP;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDuration;
        long showDelay;
        long activateDelay;
        int maxWidth = -1;
        /**
         * withArrow, overlay and floatingAnimation are stored, but no code in this stub reads
         * them, so it draws no arrow, overlay or floating motion. The library draws an arrow
         * pointing at the anchor, an overlay on the anchor and a floating animation when these
         * options are set.
         */
        boolean withArrow = true;
        boolean overlay = true;
        AnimationBuilder floatingAnimation;
        int defStyleRes;
        boolean completed;

        public Builder(int id) {
            this.id = id;
        }

        private void throwIfCompleted() {
            if (completed) throw new IllegalStateException("Builder cannot be modified");
        }

        public Builder anchor(View view, Gravity gravity) {
            throwIfCompleted();
            this.view = view;
            this.gravity = gravity;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long duration) {
            throwIfCompleted();
            closePolicy = policy;
            showDuration = duration;
            return this;
        }

        public Builder activateDelay(long ms) {
            throwIfCompleted();
            activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            throwIfCompleted();
            showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            throwIfCompleted();
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            throwIfCompleted();
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withArrow(boolean value) {
            throwIfCompleted();
            withArrow = value;
            return this;
        }

        public Builder withOverlay(boolean value) {
            throwIfCompleted();
            overlay = value;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            throwIfCompleted();
            floatingAnimation = animation;
            return this;
        }

        public Builder withStyleId(int styleId) {
            throwIfCompleted();
            defStyleRes = styleId;
            return this;
        }

        public Builder build() {
            if (floatingAnimation != null && !floatingAnimation.completed) {
                throw new IllegalStateException("Builder not closed");
            }
            completed = true;
            overlay = overlay && gravity != Gravity.CENTER;
            return this;
        }
    }

    static final class TooltipViewImpl extends FrameLayout implements TooltipView {
        private final Builder builder;
        private final TextView textView;
        private long shownAt;

        TooltipViewImpl(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            textView = new TextView(context, null, 0, builder.defStyleRes);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) textView.setMaxWidth(builder.maxWidth);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setVisibility(INVISIBLE);
        }

        @Override
        public void show() {
            if (getParent() != null) return;
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof Activity)) return;
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(-1, -1));
            postDelayed(() -> {
                place();
                setVisibility(VISIBLE);
                shownAt = System.currentTimeMillis();
                if (builder.showDuration > 0) postDelayed(this::hide, builder.showDuration);
            }, builder.showDelay);
        }

        private void place() {
            int[] anchor = new int[2];
            int[] self = new int[2];
            builder.view.getLocationOnScreen(anchor);
            getLocationOnScreen(self);
            int x = anchor[0] - self[0];
            int y = anchor[1] - self[1];
            int w = textView.getWidth();
            int h = textView.getHeight();
            int aw = builder.view.getWidth();
            int ah = builder.view.getHeight();
            float left = x + (aw - w) / 2f;
            float top = y + (ah - h) / 2f;
            switch (builder.gravity) {
                case TOP: top = y - h; break;
                case BOTTOM: top = y + ah; break;
                case LEFT: left = x - w; break;
                case RIGHT: left = x + aw; break;
                default: break;
            }
            textView.setX(Math.max(0, Math.min(left, getWidth() - w)));
            textView.setY(Math.max(0, Math.min(top, getHeight() - h)));
        }

        @Override
        public void hide() {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (getVisibility() != VISIBLE || event.getAction() != MotionEvent.ACTION_DOWN) return false;
            if (System.currentTimeMillis() - shownAt < builder.activateDelay) return false;
            boolean inside = event.getX() >= textView.getX() && event.getX() <= textView.getX() + textView.getWidth()
                    && event.getY() >= textView.getY() && event.getY() <= textView.getY() + textView.getHeight();
            ClosePolicy policy = builder.closePolicy;
            if (inside ? policy.touchInside : policy.touchOutside) hide();
            return inside ? policy.consumeInside : policy.consumeOutside;
        }
    }
}
