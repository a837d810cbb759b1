/*
 * Draws a points ring with a centred number and a label beneath it. setPoints or setPointsAndLabel
 * stores the value and the maximum, sets the two texts, starts an animator that grows the filled
 * arc from 0 up to the fill angle, and requests layout. onLayout then builds the two text layouts
 * to the view width less twice the stroke. onDraw draws a full track ring, the animated arc on top
 * of it, and the stacked text centred vertically. The arc bounds are cached, and a size change
 * clears them. The tint methods swap colour filters on the arc paints and replace the text colour.
 */
package com.qualafen.pelteria.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.qualafen.pelteria.R;

import app.password.validation.DimensionUtils;

public class PointsCircleView extends View {

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * value and max set the fill angle as value / max * 360 degrees.
     */
    private int value = 0;
    private int max = 0;

    private BoringLayout titleLayout;
    private BoringLayout subtitleLayout;
    private String titleText = "";
    private String subtitleText = "";

    private float strokeWidth;

    private RectF arcBounds;
    private ValueAnimator fillAnimator;
    /**
     * The current arc sweep in whole degrees, driven by fillAnimator and read by onDraw.
     */
    private float animatedSweep;

    public PointsCircleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs, R.styleable.PointsCircleView, 0, 0);

        // The defaults are 18 sp for the title, 12 sp for the subtitle and 8 dp for the stroke.
        // They are truncated to whole pixels because getDimensionPixelSize takes an int default.
        float defaultTextSize18 = DimensionUtils.spToPx(getResources().getDisplayMetrics(), 18f);
        float defaultTextSize12 = DimensionUtils.spToPx(getResources().getDisplayMetrics(), 12f);
        float defaultStrokeWidth = DimensionUtils.dpToPx(getResources().getDisplayMetrics(), 8f);
        int fillColor = a.getColor(R.styleable.PointsCircleView_pointsFillColor, ContextCompat.getColor(context, R.color.rewards_circle_fill));
        int textColor = a.getColor(R.styleable.PointsCircleView_pointsShadowColor, ContextCompat.getColor(context, R.color.rewards_circle_fill));
        int shadowColor = a.getColor(R.styleable.PointsCircleView_pointsShadowColor, ContextCompat.getColor(context, R.color.rewards_circle_shadow));

        float titleTextSize = a.getDimensionPixelSize(
            R.styleable.PointsCircleView_pointsTitleTextSize, (int) defaultTextSize18);

        float subtitleTextSize = a.getDimensionPixelSize(
            R.styleable.PointsCircleView_pointsSubtitleTextSize, (int) defaultTextSize12);

        titlePaint.setColor(textColor);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        subtitlePaint.setColor(textColor);
        subtitlePaint.setTextSize(subtitleTextSize);

        strokeWidth = a.getDimensionPixelSize(
            R.styleable.PointsCircleView_pointsStrokeWidth, (int) defaultStrokeWidth);
        // The attribute array is recycled here, after every read, and must not be touched
        // afterwards.
        a.recycle();
        progressPaint.setColor(fillColor);
        trackPaint.setColor(shadowColor);
        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeWidth(strokeWidth);
        // Only the progress arc has round caps; the track keeps the paint's default cap.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);

        animatedSweep = 0;
    }

    public void applyGreyTint() {
        // The MULTIPLY filter tints both arc colours. The text paints have no filter, so their
        // colour is replaced outright. No redraw is requested here, so the change shows on the
        // next draw.
        final PorterDuffColorFilter filter =
            new PorterDuffColorFilter(
                ContextCompat.getColor(getContext(), R.color.grey_light_filter),
                PorterDuff.Mode.MULTIPLY);

        int textColor = ContextCompat.getColor(getContext(), R.color.grey_light_filter);

        progressPaint.setColorFilter(filter);
        trackPaint.setColorFilter(filter);
        titlePaint.setColor(textColor);
        subtitlePaint.setColor(textColor);
    }

    public void clearTint() {
        // The text goes back to the rewards_circle_fill resource colour, whatever colour the XML
        // attributes gave.
        int textColor = ContextCompat.getColor(getContext(), R.color.rewards_circle_fill);

        progressPaint.setColorFilter(null);
        trackPaint.setColorFilter(null);
        titlePaint.setColor(textColor);
        subtitlePaint.setColor(textColor);
    }

    /**
     * A fill animation that is still running is not cancelled, so its next update replaces this 0.
     */
    public void resetSweep() {
        animatedSweep = 0;
        invalidate();
    }

    public void setPoints(final int value, final int max) {
        // The plural form is chosen by value, and value is also formatted into the label, so 1 and
        // 5 can get different wording.
        setPointsAndLabel(value, max, getResources().getQuantityString(R.plurals.points, value, value));
    }

    public void setPointsAndLabel(final int value, final int max, final String label) {
        this.value = value;
        this.max = max;
        this.subtitleText = label;
        this.titleText = Integer.toString(value);

        // Cancelling the previous animator keeps two animators from writing animatedSweep at once.
        if (fillAnimator != null) {
            fillAnimator.cancel();
        }
        // The sweep animates in whole degrees, from 0 to the truncated fill angle. For example,
        // value 30 with max 120 gives 0.25 × 360 = 90 degrees over 700 ms, slowing near the end.
        fillAnimator = ValueAnimator.ofInt(0, (int) getFillAngle());
        fillAnimator.setDuration(700);
        fillAnimator.setInterpolator(new DecelerateInterpolator());
        fillAnimator.addUpdateListener(this::onAnimationUpdate);
        fillAnimator.start();

        // A layout pass runs onLayout, which rebuilds both text layouts with the new strings.
        requestLayout();
    }

    /**
     * When a layout already exists, replaceOrMake reuses it; otherwise a new one is built. Both
     * lines are centred within maxWidth.
     */
    private void layoutText(int maxWidth) {

        if (titleLayout != null) {
            titleLayout.replaceOrMake(titleText, titlePaint, maxWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, createMetrics(titlePaint.getFontMetricsInt(), maxWidth), false);
        } else {
            titleLayout = new BoringLayout(titleText, titlePaint, maxWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, createMetrics(titlePaint.getFontMetricsInt(), maxWidth), false);
        }

        if (subtitleLayout != null) {
            subtitleLayout.replaceOrMake(subtitleText, subtitlePaint, maxWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, createMetrics(subtitlePaint.getFontMetricsInt(), maxWidth), false);
        } else {
            subtitleLayout = new BoringLayout(subtitleText, subtitlePaint, maxWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, createMetrics(subtitlePaint.getFontMetricsInt(), maxWidth), false);
        }
    }

    /**
     * The font's vertical metrics are copied, and the line width is set to the given width rather
     * than to the measured text width.
     */
    private static BoringLayout.Metrics createMetrics(Paint.FontMetricsInt fontMetricsInt, int lineWidth) {
        final BoringLayout.Metrics metrics = new BoringLayout.Metrics();
        metrics.ascent = fontMetricsInt.ascent;
        metrics.descent = fontMetricsInt.descent;
        metrics.bottom = fontMetricsInt.bottom;
        metrics.leading = fontMetricsInt.leading;
        metrics.top = fontMetricsInt.top;
        metrics.width = lineWidth;
        return metrics;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Angles passed to drawArc are measured clockwise from three o'clock. Rotating the canvas
        // by -90 degrees about its centre moves 0 to twelve o'clock, so the fill grows clockwise
        // from the top.
        float sweepDegrees = 360;
        float trackAngle = getFillAngle();
        if (arcBounds == null) {
            // Built from the canvas. A size change clears them so they are rebuilt.
            arcBounds = createArcBounds(canvas);
        }

        canvas.save();
        canvas.rotate(-90, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        // The track sweeps a full 360 degrees starting at the fill angle. The progress arc is
        // drawn after it so that it sits on top.
        canvas.drawArc(arcBounds, trackAngle, sweepDegrees, false, trackPaint);
        canvas.drawArc(arcBounds, 0, animatedSweep, false, progressPaint);
        canvas.restore();

        canvas.save();
        // The block of title plus subtitle is centred vertically. For example, with a height of
        // 200, a title 40 tall and a subtitle 20 tall, the title starts at 100 − 20 − 10 = 70 and
        // the subtitle ends at 130. The layouts come from onLayout, which runs before the first
        // draw.
        int titleTop = canvas.getHeight() / 2 - titleLayout.getHeight() / 2 - subtitleLayout.getHeight() / 2;
        // Shifting right by strokeWidth matches the layout width of the view width minus twice the
        // stroke, so the text has equal side margins.
        canvas.translate(strokeWidth, titleTop);
        titleLayout.draw(canvas);
        canvas.translate(0, titleLayout.getHeight());
        subtitleLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * The rectangle is inset by half the stroke, because a stroke is centred on its path. For
     * example, a 200 × 200 canvas with an 8 px stroke gives 4, 4, 196, 196, and the ring's outer
     * edge touches the canvas edges.
     */
    private RectF createArcBounds(Canvas canvas) {
        return new RectF(strokeWidth / 2, strokeWidth / 2,
            canvas.getWidth() - strokeWidth / 2,
            canvas.getHeight() - strokeWidth / 2);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        // The animator is built with ofInt, so its value is an Integer.
        this.animatedSweep = (Integer) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * The float division gives the fraction of max, scaled to degrees. For example, 45 / 180 × 360
     * = 90.
     */
    private float getFillAngle() {
        return ((float) value / ((float) max * 1f)) * 360f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the cache makes the next onDraw rebuild the arc bounds from the new canvas
        // size.
        arcBounds = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // For example, a width of 300 with an 8 px stroke leaves 284 px for each text line.
        int maxWidth = (int) (getWidth() - (strokeWidth * 2));
        layoutText(maxWidth);
    }

}
