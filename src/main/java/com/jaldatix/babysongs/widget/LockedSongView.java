/*
 * Builds a fixed 90dp square tile in code from the constructor: raised from API 21, clickable and
 * focusable, with a bold centered label padded by 15dp and an optional lock icon on top. Callers
 * set the label text and color through setText and setTextColor. Calling addLockIcon again adds
 * another icon each time.
 */
package com.jaldatix.babysongs.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.config.ContextUtilsKt;

public final class LockedSongView extends FrameLayout {
   /**
    * Field initializers run after super() but before initView, so the label exists when setupLabel
    * adds it.
    */
   private final AppCompatTextView textView = new AppCompatTextView(this.getContext(), null);

   private final void initView() {
      this.setupElevation();
      this.setClickable(true);
      this.setFocusable(true);
      int width = ContextUtilsKt.dpToPx(this.getContext(), 90.0F);
      int height = ContextUtilsKt.dpToPx(this.getContext(), 90.0F);
      // Replaces any layout params taken from XML with a fixed 90 by 90dp size, converted to
      // pixels for the device density.
      this.setLayoutParams(new ViewGroup.LayoutParams(width, height));
      this.setupLabel();
   }

   private final void setupLabel() {
      TextView label = this.textView;
      int left = ContextUtilsKt.dpToPx(this.getContext(), 15.0F);
      int top = ContextUtilsKt.dpToPx(this.getContext(), 15.0F);
      int right = ContextUtilsKt.dpToPx(this.getContext(), 15.0F);
      label.setPadding(left, top, right, ContextUtilsKt.dpToPx(this.getContext(), 15.0F));
      float rotation;
      // Under an RTL locale the label is turned 180 degrees about its vertical axis; otherwise it
      // is left unrotated.
      if(ContextUtilsKt.isRtlLocale()) {
         rotation = 180.0F;
      } else {
         rotation = 0.0F;
      }

      this.textView.setRotationY(rotation);
      this.textView.setTypeface(null, Typeface.BOLD);
      this.textView.setGravity(Gravity.CENTER);
      this.addView(this.textView);
   }

   private final void setupElevation() {
      // setElevation exists only from API 21, so older devices get a flat tile with no shadow.
      if(Build.VERSION.SDK_INT >= 21) {
         this.setElevation(ContextUtilsKt.dpToPx(this.getContext(), 3.0F));
      }

   }

   public final void addLockIcon() {
      ImageView lockIconView = new ImageView(this.getContext(), null);
      lockIconView.setImageResource(R.drawable.ic_locked_song);
      // Added after the label, so the icon draws above it at the FrameLayout's default top-start
      // position.
      this.addView(lockIconView);
   }

   public final AppCompatTextView getText() {
      return this.textView;
   }

   public final void setText(String text) {
      this.textView.setText(text);
   }

   public final void setTextColor(int color) {
      // Takes a color resource id, not a color value, and resolves it through ContextCompat for
      // the current theme.
      this.textView.setTextColor(ContextCompat.getColor(this.getContext(), color));
   }

   public LockedSongView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.initView();
   }
}
