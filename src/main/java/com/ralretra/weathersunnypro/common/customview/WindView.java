/*
 * Draws a round wind gauge on the view's canvas. It shows a ring of faint ticks with brighter
 * marks at east, south and west, a small fixed triangle at north, and the four direction letters.
 * The wind speed and its unit sit in the middle, and an arrow is turned to the wind's angle.
 * onSizeChanged must run before onDraw, because it sets the centre, the two rim points that every
 * tick is rotated from, and the bitmap the arrow is drawn into. The arrow is painted into that
 * offscreen bitmap only while arrowDirty is true and is reused on later passes; everything else is
 * drawn straight onto the view's canvas on each pass.
 */
package com.ralretra.weathersunnypro.common.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.vo.uimodel.WindInfo;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;


import app.events.DensityUtils;


import settings.WindSpeedUnit;

public final class WindView extends View {
   public PointF center;
   public PointF innerPoint;
   public PointF outerPoint;
   public final Paint tickPaint;
   public final Paint cardinalPaint;
   public final Paint arrowPaint;
   public final Paint overlayPaint;
   public final TextPaint directionTextPaint;
   public final TextPaint speedTextPaint;
   public final TextPaint unitTextPaint;
   /**
    * Length of each tick, from the rim point at margin inward to innerPoint.
    */
   public final float pointerLength;
   /**
    * Gap between the top edge and the rim; it also places the arrow's ends near the top and
    * bottom.
    */
   public final float margin;
   public final float tailHalfWidth;
   public final float tipHalfWidth;
   /**
    * Number of tick steps around the ring, taken from DensityUtils.dpToPx(48) truncated to int, so
    * the count depends on that helper's result rather than being fixed.
    */
   public final int tickCount;
   public final Path needlePath;
   public float centerX;
   public float centerY;
   /**
    * Offscreen layer that holds only the turned arrow; it is sized to the view in onSizeChanged
    * and copied onto the screen at the end of every onDraw.
    */
   public Bitmap arrowBitmap;
   public Canvas arrowCanvas;
   /**
    * When true, the next onDraw clears and repaints arrowBitmap. onDraw resets it to false and the
    * constructor leaves it false, so the arrow shows only after some caller sets it.
    */
   public boolean arrowDirty;
   public WindInfo windInfo;
   /**
    * Its ordinal picks both the conversion factor and the label in onDraw: 0 draws km/h, 1 m/s and
    * 2 mph; any other ordinal draws neither.
    */
   public WindSpeedUnit speedUnit;

   // Rotates point around center by the given angle (radians).
   public static PointF rotatePoint(PointF center, PointF point, float angleInRadians) {
      // Moves the point so center is the origin, applies the rotation matrix, then moves it back;
      // with y pointing down, a positive angle turns clockwise. For center (50,50), point (50,2)
      // and π/2, dx 0 and dy -48 give x = 48 + 50 = 98 and y = 50, so the top point moves to the
      // right side. A new PointF is returned and the inputs are left as they were.
      float sinTheta = (float) Math.sin(angleInRadians);
      float cosTheta = (float) Math.cos(angleInRadians);
      PointF rotatedPoint = new PointF(point.x, point.y);
      float dx = rotatedPoint.x - center.x;
      rotatedPoint.x = dx;
      float dy = rotatedPoint.y - center.y;
      rotatedPoint.y = dy;
      rotatedPoint.x = dx * cosTheta - dy * sinTheta + center.x;
      rotatedPoint.y = dy * cosTheta + dx * sinTheta + center.y;
      return rotatedPoint;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Ticks start at the top (angle 0) and step clockwise by 2π/tickCount radians; each tick is
      // the segment between outerPoint and innerPoint turned about the centre.
      int lastTick = this.tickCount;
      if (lastTick >= 0) {
         int tick = 0;

         // Draws lastTick + 1 ticks, the last one over the first.
         while (true) {
            float currentAngle = (float) ((double) tick * Math.PI * (double) 2.0F / (double) lastTick);
            PointF rotatedStart = rotatePoint(this.center, this.outerPoint, currentAngle);
            PointF rotatedEnd = rotatePoint(this.center, this.innerPoint, currentAngle);
            canvas.drawLine(rotatedStart.x, rotatedStart.y, rotatedEnd.x, rotatedEnd.y, this.tickPaint);
            if (tick == lastTick) {
               break;
            }

            ++tick;
         }
      }

      // Draws east, south and west (π/2, π, 3π/2) again with the thicker cardinal paint over the
      // faint ticks; quarter 0 is skipped because north carries the triangle instead.
      for (int quarter = 1; quarter < 4; ++quarter) {
         float angleIncrement = (float) ((double) quarter * Math.PI * (double) 2.0F / (double) 4);
         PointF rotatedPoint = rotatePoint(this.center, this.outerPoint, angleIncrement);
         PointF middleRotatedPoint = rotatePoint(this.center, this.innerPoint, angleIncrement);
         canvas.drawLine(rotatedPoint.x, rotatedPoint.y, middleRotatedPoint.x, middleRotatedPoint.y, this.cardinalPaint);
      }

      // The triangle's apex sits 2 dp below outerPoint and its base, tipHalfWidth either side of
      // the centre line, 2 dp above innerPoint, so it stays within the north tick's span.
      final float attachment = DensityUtils.dpToPx(this.getContext(), 2.0F);
      this.needlePath.setFillType(Path.FillType.EVEN_ODD);
      this.needlePath.moveTo(this.outerPoint.x, this.outerPoint.y + attachment);
      this.needlePath.lineTo(this.innerPoint.x - this.tipHalfWidth, this.innerPoint.y - attachment);
      this.needlePath.lineTo(this.innerPoint.x + this.tipHalfWidth, this.innerPoint.y - attachment);
      this.needlePath.close();
      canvas.drawPath(this.needlePath, this.arrowPaint);
      // Direction letters sit on a circle of width/3.4, so a width of 340 gives a radius of 100.
      // With centre alignment, x is each letter's middle; north and south shift the shared
      // baseline by the radius, while east and west shift x.
      float radius = (float) this.getWidth() / 3.4F;
      float halfHeight = (float) (this.getHeight() / 2);
      float attachmentTopPoint = this.directionTextPaint.descent();
      // Baseline that vertically centers the text on the view's middle.
      float centerAttachment = halfHeight - (this.directionTextPaint.ascent() + attachmentTopPoint) / (float) 2;
      canvas.drawText(this.getContext().getString(R.string.north), this.centerX, centerAttachment - radius, this.directionTextPaint);
      String west = this.getContext().getString(R.string.west);
      float westX = this.centerX - radius;
      // West is nudged 1 dp to the right of its spot on the circle.
      canvas.drawText(west, DensityUtils.dpToPx(this.getContext(), 1.0F) + westX, centerAttachment, this.directionTextPaint);
      canvas.drawText(this.getContext().getString(R.string.east), this.centerX + radius, centerAttachment, this.directionTextPaint);
      canvas.drawText(this.getContext().getString(R.string.south), this.centerX, radius + centerAttachment, this.directionTextPaint);
      double speed = this.windInfo.getSpeed();
      TextPaint speedPaint = this.speedTextPaint;
      String speedText;
      // Exactly zero speed shows the placeholder instead of a number; the unit label below is
      // still drawn.
      if (speed == 0.0) {
         canvas.drawText("_,_", this.centerX, centerAttachment - DensityUtils.dpToPx(this.getContext(), 7.0F), speedPaint);
      } else {
         // Speed is stored in m/s and converted to the selected unit.
         switch (this.speedUnit.ordinal()) {
            case 0:
               // Formatted with one decimal in the default locale, after which any point becomes a
               // comma: 5 m/s gives 5 × 3.6 = 18.0 and shows "18,0".
               speedText = String.format("%.1f", this.windInfo.getSpeed() * 3.6).replace(".", ",");
               // The number is drawn 7 dp above the centred baseline and the unit 9 dp below it,
               // so the two stack around the middle.
               canvas.drawText(speedText, this.centerX, centerAttachment - DensityUtils.dpToPx(this.getContext(), 7.0F), speedPaint);
               break;
            case 1:
               speedText = String.format("%.1f", this.windInfo.getSpeed()).replace(".", ",");
               canvas.drawText(speedText, this.centerX, centerAttachment - DensityUtils.dpToPx(this.getContext(), 7.0F), speedPaint);
               break;
            case 2:
               // 10 m/s gives 22.36936, which is shown as "22,4".
               speedText = String.format("%.1f", this.windInfo.getSpeed() * 2.236936).replace(".", ",");
               canvas.drawText(speedText, this.centerX, centerAttachment - DensityUtils.dpToPx(this.getContext(), 7.0F), speedPaint);
               break;
         }
      }

      TextPaint unitPaint = this.unitTextPaint;
      switch (this.speedUnit.ordinal()) {
         case 0:
            canvas.drawText("km/h", this.centerX, DensityUtils.dpToPx(this.getContext(), 9.0F) + centerAttachment, unitPaint);
            break;
         case 1:
            canvas.drawText("m/s", this.centerX, DensityUtils.dpToPx(this.getContext(), 9.0F) + centerAttachment, unitPaint);
            break;
         case 2:
            canvas.drawText("mph", this.centerX, DensityUtils.dpToPx(this.getContext(), 9.0F) + centerAttachment, unitPaint);
            break;
      }

      if (this.arrowDirty) {
         // The bitmap is reused between passes, so it is cleared to transparent first; otherwise
         // the old arrow would stay under the new one.
         this.arrowBitmap.eraseColor(0);
         // The canvas keeps its matrix from one pass to the next: the turn is undone after the arrow.
         this.arrowCanvas.save();
         // Canvas.rotate takes degrees and turns clockwise about the centre, so the arrow below is
         // laid out pointing up and ends at the wind's degree.
         this.arrowCanvas.rotate(this.windInfo.getDegree(), this.centerX, this.centerY);
         float cx = this.centerX;
         // Small ring at the arrow's tail near the bottom edge; overlayPaint strokes, so the
         // circle is only an outline.
         float cy = (float) this.getHeight() - this.margin - DensityUtils.dpToPx(this.getContext(), 2.0F);
         this.arrowCanvas.drawCircle(cx, cy, DensityUtils.dpToPx(this.getContext(), 3.5F), this.overlayPaint);
         // Both shaft lines stop 27 dp from the centre, leaving the middle free for the speed and
         // unit text. The tail runs from just above the ring, and the head side runs up to three
         // margins below the top.
         float centerGap = DensityUtils.dpToPx(this.getContext(), 27.0F);
         float tailTop = (float) this.getHeight() - this.margin;
         this.arrowCanvas.drawLine(this.centerX, tailTop - DensityUtils.dpToPx(this.getContext(), 4.5F), this.centerX, this.centerY + centerGap, this.overlayPaint);
         this.arrowCanvas.drawLine(this.centerX, this.centerY - centerGap, this.centerX, this.margin * 3, this.overlayPaint);
         final float headOffset = DensityUtils.dpToPx(this.getContext(), 2.0F);
         Path path = new Path();
         path.setFillType(Path.FillType.EVEN_ODD);
         // The apex sits 2 dp above outerPoint and the barbs tailHalfWidth either side, 2 dp below
         // innerPoint, with a notch back up at innerPoint between them, giving a chevron-shaped
         // head at the top.
         path.moveTo(this.outerPoint.x, this.outerPoint.y - headOffset);
         path.lineTo(this.innerPoint.x - this.tailHalfWidth, this.innerPoint.y + headOffset);
         path.lineTo(this.innerPoint.x, this.innerPoint.y - headOffset);
         path.lineTo(this.innerPoint.x + this.tailHalfWidth, this.innerPoint.y + headOffset);
         path.close();
         this.arrowCanvas.drawPath(path, this.arrowPaint);
         this.arrowCanvas.restore();
      }

      // Copied on every pass whether or not it was repainted, so an unchanged arrow still appears.
      canvas.drawBitmap(this.arrowBitmap, 0.0F, 0.0F, this.overlayPaint);
      this.arrowDirty = false;
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Integer division happens before the cast, so an odd width such as 201 puts the centre at
      // 100.0.
      this.centerX = (float) (this.getWidth() / 2);
      this.centerY = (float) (this.getHeight() / 2);
      this.center = new PointF(this.centerX, this.centerY);
      // These two points describe the north tick on the vertical centre line; every tick, the
      // needle and the arrowhead are built from them.
      this.outerPoint = new PointF((float) (this.getWidth() / 2), this.margin);
      this.innerPoint = new PointF((float) (this.getWidth() / 2), this.pointerLength + this.margin);
      // Each size change replaces the bitmap with a blank view-sized one, which stays empty until
      // an onDraw pass with arrowDirty set paints it.
      this.arrowBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
      this.arrowCanvas = new Canvas(this.arrowBitmap);
   }

   /**
    * Sets up every paint and dp-based size; the geometry points stay empty until onSizeChanged
    * fills them.
    */
   public WindView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.windInfo = new WindInfo(0.0, (long) 30, 0.0);
      // Flag 1 is Paint.ANTI_ALIAS_FLAG. Color -1 below is opaque white, dimmed by alpha to 50 of
      // 255 on the ticks and 140 on the direction letters.
      this.tickPaint = new Paint(1);
      this.pointerLength = DensityUtils.dpToPx(this.getContext(), 7.0F);
      this.cardinalPaint = new Paint(1);
      this.arrowPaint = new Paint(1);
      this.tipHalfWidth = DensityUtils.dpToPx(this.getContext(), 3.0F);
      this.tailHalfWidth = DensityUtils.dpToPx(this.getContext(), 5.0F);
      this.needlePath = new Path();
      this.directionTextPaint = new TextPaint(1);
      this.speedTextPaint = new TextPaint(1);
      this.unitTextPaint = new TextPaint(1);
      Paint backgroundPaint = new TextPaint(1);
      this.overlayPaint = new Paint(1);
      this.center = new PointF();
      this.innerPoint = new PointF();
      this.outerPoint = new PointF();
      this.margin = DensityUtils.dpToPx(this.getContext(), 2.0F);
      this.tickCount = (int) DensityUtils.dpToPx(this.getContext(), 48.0F);
      // Starts in km/h until a caller sets another unit.
      this.speedUnit = WindSpeedUnit.Kmph;
      this.tickPaint.setColor(-1);
      this.tickPaint.setStrokeWidth(DensityUtils.dpToPx(this.getContext(), 1.0F));
      this.tickPaint.setAlpha(50);
      this.tickPaint.setStyle(Paint.Style.FILL);
      this.cardinalPaint.setColor(-1);
      this.cardinalPaint.setStrokeWidth(DensityUtils.dpToPx(this.getContext(), 2.0F));
      this.cardinalPaint.setStyle(Paint.Style.FILL);
      this.arrowPaint.setColor(-1);
      this.arrowPaint.setStrokeWidth(DensityUtils.dpToPx(this.getContext(), 1.0F));
      this.arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      this.arrowPaint.setAntiAlias(true);
      this.directionTextPaint.setTextSize(DensityUtils.dpToPx(this.getContext(), 15.0F));
      this.directionTextPaint.setColor(-1);
      this.directionTextPaint.setAlpha(140);
      this.directionTextPaint.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.sf_bold));
      this.directionTextPaint.setTextAlign(Paint.Align.CENTER);
      this.speedTextPaint.setTextSize(DensityUtils.dpToPx(this.getContext(), 20.0F));
      this.speedTextPaint.setColor(-1);
      this.speedTextPaint.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.sf_bold));
      this.speedTextPaint.setTextAlign(Paint.Align.CENTER);
      this.unitTextPaint.setTextSize(DensityUtils.dpToPx(this.getContext(), 12.0F));
      this.unitTextPaint.setColor(-1);
      this.unitTextPaint.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.sf_regular));
      this.unitTextPaint.setTextAlign(Paint.Align.CENTER);
      backgroundPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.rv_background));
      this.overlayPaint.setColor(-1);
      this.overlayPaint.setStrokeWidth(DensityUtils.dpToPx(this.getContext(), 2.5F));
      this.overlayPaint.setStyle(Paint.Style.STROKE);
   }
}
