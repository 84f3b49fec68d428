/*
 * FrameLayout that, once inflated from XML, adds a load_view child holding a ShapeLoadingView, an
 * indicationView image and a prompt TextView, then posts a first hide for 300 ms later. hide moves
 * the shape down by translationDistance while narrowing indicationView. show moves the shape back
 * up while rotating it and widening indicationView, and each run attaches a Show- or
 * HideAnimationListener bound to this view. Prompt text and its appearance come from attributes
 * read in the constructors.
 */
package com.meltanor.iosdialog.shapeloading;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltanor.iosdialog.R;

public class LoadingView extends FrameLayout {

    /**
     * Static, so every instance shares it. Each onFinishInflate overwrites it with 54 dp in
     * pixels, and 200 applies only before any inflation.
     */
    private static float translationDistance = 200f;
    /**
     * Read each time show or hide builds its interpolators, so a change applies to the next run.
     */
    public float interpolatorFactor = 1.2f;
    private String loadingText;
    private int loadingTextAppearance;
    private ImageView indicationView;
    /**
     * The three child views are assigned only in onFinishInflate. show, hide and the text methods
     * therefore need the view to have been inflated from XML.
     */
    ShapeLoadingView shapeView;
    private TextView promptTextView;

    public LoadingView(Context context) {
        super(context);
    }

    public void show() {
        String mRotateProperty = "rotation";
        ObjectAnimator shape1TranYAnim = ObjectAnimator.ofFloat(shapeView, "translationY",
                new float[]{translationDistance, 0.0f});
        ObjectAnimator shadowScaleAnim = ObjectAnimator.ofFloat(indicationView, "scaleX", new float[]{0.2f, 1.0f});
        ObjectAnimator shape1RotationAnim = null;
        // Rectangles turn to -120 degrees, circles and triangles to 180. getShape must return one
        // of these three, or the rotation animator stays null.
        switch (shapeView.getShape()) {
            case SHAPE_RECT:
                shape1RotationAnim = ObjectAnimator.ofFloat(shapeView, mRotateProperty, new float[]{0.0f, -120.0f});
                break;
            case SHAPE_CIRCLE:
                shape1RotationAnim = ObjectAnimator.ofFloat(shapeView, mRotateProperty, new float[]{0.0f, 180.0f});
                break;
            case SHAPE_TRIANGLE:
                shape1RotationAnim = ObjectAnimator.ofFloat(shapeView, mRotateProperty, new float[]{0.0f, 180.0f});
                break;
        }
        shape1TranYAnim.setDuration(500);
        shape1RotationAnim.setDuration(500);
        shape1TranYAnim.setInterpolator(new DecelerateInterpolator(interpolatorFactor));
        shape1RotationAnim.setInterpolator(new DecelerateInterpolator(interpolatorFactor));
        AnimatorSet shape1AnimSet = new AnimatorSet();
        // The set's 500 ms duration also applies to the scale animator, which has no duration or
        // interpolator of its own.
        shape1AnimSet.setDuration(500);
        shape1AnimSet.playTogether(new Animator[]{shape1TranYAnim, shape1RotationAnim, shadowScaleAnim});
        shape1AnimSet.addListener(new ShowAnimationListener(this));
        shape1AnimSet.start();
    }

    public String getLoadingText() {
        return promptTextView.getText().toString().trim();
    }

    @Override
    public void getLocationOnScreen(int[] location) {
        super.getLocationOnScreen(location);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View child = LayoutInflater.from(getContext()).inflate(R.layout.load_view, null);
        translationDistance = dpToPx(54.0f);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        this.shapeView = (ShapeLoadingView) child.findViewById(R.id.shapeLoadingView);
        this.indicationView = (ImageView) child.findViewById(R.id.indication);
        this.promptTextView = (TextView) child.findViewById(R.id.promptTV);
        // -1 is the default from readAttributes and means no text appearance was given.
        if (this.loadingTextAppearance != -1) {
            promptTextView.setTextAppearance(getContext(), this.loadingTextAppearance);
        }
        setLoadingText(this.loadingText);
        addView(child, lp);
        postDelayed(new DelayedHideTask(this), 300);
    }

    public void setLoadingText(CharSequence loadingText) {
        // GONE rather than INVISIBLE, so an empty prompt takes no space; the text is set either
        // way.
        if (TextUtils.isEmpty(loadingText)) {
            this.promptTextView.setVisibility(GONE);
        } else {
            this.promptTextView.setVisibility(VISIBLE);
        }
        this.promptTextView.setText(loadingText);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // loadingText is null when the attribute is absent, and the TypedArray must be recycled
        // after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        this.loadingText = a.getString(R.styleable.LoadingView_loadingText);
        this.loadingTextAppearance = a.getResourceId(R.styleable.LoadingView_loadingTextAppearance, -1);
        a.recycle();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(21)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public int dpToPx(float dpValue) {
        // Scales by display density and adds 0.5 before truncating, which rounds the result: 54 dp
        // at density 3.0 is 162.5, giving 162.
        return (int) ((dpValue * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void hide() {
        // Mirror of show: translation runs from 0 to translationDistance on an accelerating curve,
        // and indicationView narrows from 1.0 to 0.2.
        ObjectAnimator shape1TranYAnim = ObjectAnimator.ofFloat(this.shapeView, "translationY",
                new float[]{0.0f, translationDistance});
        ObjectAnimator indicationZoomAnim = ObjectAnimator.ofFloat(this.indicationView,
                "scaleX",
                new float[]{1.0f, 0.2f});
        shape1TranYAnim.setDuration(500);
        shape1TranYAnim.setInterpolator(new AccelerateInterpolator(this.interpolatorFactor));
        AnimatorSet shape1AnimSet = new AnimatorSet();
        shape1AnimSet.setDuration(500);
        shape1AnimSet.playTogether(new Animator[]{shape1TranYAnim, indicationZoomAnim});
        shape1AnimSet.addListener(new HideAnimationListener(this));
        shape1AnimSet.start();
    }
}
