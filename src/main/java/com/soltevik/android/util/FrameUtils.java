/*
 * Builds a framed picture: a new bitmap larger than the photo gets the photo drawn inside, then
 * corner pieces (A1 to A4) and edge pieces (B1 to B4) are cut from the frame sprite and drawn
 * around it, using crop rectangles read from a HuaKuangPaddingBean. Corners are cropped and scaled
 * by drawFrameA or drawPaddingA. Edges are cropped, tiled into a strip or column and stretched by
 * the B helpers. Sprite lengths become photo pixels through the bean's sample resolution and the
 * photo-to-target size ratio. With a padding image, a larger canvas replaces the first, and a
 * padding ring is drawn between the photo and the frame.
 */
package com.soltevik.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.soltevik.android.detail.bean.HuaKuangPaddingBean;

public class FrameUtils {


    /**
     * Returns a new bitmap with the photo and frame, or with the photo, padding ring and frame
     * when paddingImage is non-null; huaKuangPaddingBean is read only in that case. targetWidth
     * and targetHeight only set the scale, not the output size. If the frame-only size truncates
     * to zero or less, the method returns frameImage itself.
     */
    public static Bitmap displayFrame(Bitmap frameImage, Bitmap paddingImage, Bitmap img,
            HuaKuangPaddingBean huaKuangBean, HuaKuangPaddingBean huaKuangPaddingBean, int targetWidth, int targetHeight) {

        int imgWidth = img.getWidth();
        int imgHeight = img.getHeight();


        // w and h are the target size turned to match the photo's orientation: a landscape target
        // with a portrait photo, or a non-landscape target with a landscape photo, gets its sides
        // swapped. Example: a 1200 x 800 target with a 600 x 900 photo gives w = 800 and h = 1200.
        // Square targets stay as they are.
        int w = targetWidth;
        int h = targetHeight;
        if (targetWidth > targetHeight) {
            if (imgWidth < imgHeight) {
                w = Math.min(targetWidth, targetHeight);

                h = Math.max(targetWidth, targetHeight);
            }
        } else {
            if (imgWidth > imgHeight) {
                w = Math.max(targetWidth, targetHeight);

                h = Math.min(targetWidth, targetHeight);
            }
        }
        // Left, Top, Width and Height of each piece form its crop rectangle in the sprite, in
        // sprite pixels. CoverX and CoverY are subtracted from an edge's thickness before that
        // thickness becomes a margin around the photo.
        float A1Width = huaKuangBean.A1Width;
        float A1Height = huaKuangBean.A1Height;
        float A1Left = huaKuangBean.A1Left;
        float A1Top = huaKuangBean.A1Top;
        float A1CoverY = huaKuangBean.A1CoverY;
        float A2Width = huaKuangBean.A2Width;
        float A2Height = huaKuangBean.A2Height;
        float A2CoverX = huaKuangBean.A2CoverX;
        float A2Left = huaKuangBean.A2Left;
        float A2Top = huaKuangBean.A2Top;
        float A3Width = huaKuangBean.A3Width;
        float A3Height = huaKuangBean.A3Height;
        float A3CoverY = huaKuangBean.A3CoverY;
        float A3Left = huaKuangBean.A3Left;
        float A3Top = huaKuangBean.A3Top;
        float A4Width = huaKuangBean.A4Width;
        float A4Height = huaKuangBean.A4Height;
        float A4CoverX = huaKuangBean.A4CoverX;
        float A4Left = huaKuangBean.A4Left;
        float A4Top = huaKuangBean.A4Top;
        float B1Width = huaKuangBean.B1Width;
        float B1Height = huaKuangBean.B1Height;
        float B1Left = huaKuangBean.B1Left;
        float B1Top = huaKuangBean.B1Top;
        float B2Width = huaKuangBean.B2Width;
        float B2Height = huaKuangBean.B2Height;
        float B2Left = huaKuangBean.B2Left;
        float B2Top = huaKuangBean.B2Top;
        float B3Width = huaKuangBean.B3Width;
        float B3Height = huaKuangBean.B3Height;
        float B3Left = huaKuangBean.B3Left;
        float B3Top = huaKuangBean.B3Top;
        float B4Width = huaKuangBean.B4Width;
        float B4Height = huaKuangBean.B4Height;
        float B4Left = huaKuangBean.B4Left;
        float B4Top = huaKuangBean.B4Top;
        // B对应宽高
        float B1Width2 = (B1Width / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w;
        // Each ...2 value turns a sprite length into photo pixels: divide by the sample
        // resolution, then multiply by photo size over target size on the same axis. Example:
        // B1Height 60, resolution 2, imgHeight 900 and h 1200 give 60 / 2 * 900 / 1200 = 22.5.
        float B1Height2 = (B1Height / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h;

        float B2Width2 = (B2Width / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w;
        float B2Height2 = (B2Height / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h;

        float B3Width2 = (B3Width / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w;
        float B3Height2 = (B3Height / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h;

        float B4Width2 = (B4Width / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w;
        float B4Height2 = (B4Height / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h;

        float A1Width2 = (A1Width / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w;
        float A1Height2 = (A1Height / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h;

        float A2Width2 = (A2Width / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w;
        float A2Height2 = (A2Height / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h;

        float A3Width2 = (A3Width / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w;
        float A3Height2 = (A3Height / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h;

        float A4Width2 = (A4Width / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w;
        float A4Height2 = (A4Height / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h;


        // The ...3 values are the margins around the photo: an edge's thickness minus its cover
        // amount, converted the same way. B1 and B3 give the top and bottom margins, and B4 and B2
        // give the left and right. Example: B1Height 60 and A1CoverY 20 give (60 - 20) / 2 * 900 /
        // 1200 = 15.
        float B1Height3 = (((B1Height - A1CoverY) / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h);
        float B3Height3 = (((B3Height - A3CoverY) / huaKuangBean.getSampleResolution()) * (float) imgHeight / (float) h);
        float B2Width3 = (((B2Width - A2CoverX) / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w);
        float B4Width3 = (((B4Width - A4CoverX) / huaKuangBean.getSampleResolution()) * (float) imgWidth / (float) w);
        //相框背景总宽高
        float frameTotalWidth = B2Width3 + (float) (imgWidth) + B4Width3;
        // The float totals are kept for the padded size; the int sizes truncate. Example: 15 + 600
        // + 15.5 = 630.5 gives a frameWidth of 630.
        int frameWidth = (int) frameTotalWidth;
        float frameTotalHeight = B1Height3 + (float) (imgHeight) + B3Height3;
        int frameHeight = (int) frameTotalHeight;

        Bitmap bi;
        Canvas canvas;
        // A bitmap with a side of zero or less cannot be created, so in that case the sprite is
        // handed back in place of a composite.
        if (frameHeight > 0 && frameWidth > 0) {
            bi = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bi);
        } else {
            return frameImage;
        }

        // The photo is drawn first, at its left and top margins, so the frame pieces drawn after
        // it cover it wherever they overlap.
        Bitmap srcBitmap = img;
        //绘制大图
        canvas.drawBitmap(srcBitmap, B4Width3, B1Height3, null);
        // 绘制边框
        drawFrameA(canvas, frameImage, A1Left, A1Top, A1Width, A1Height, A1Width2, A1Height2, 0, 0);


        // Each corner is placed so that its scaled size ends at the canvas edge: A1 at the origin,
        // A2 top-right, A3 bottom-right and A4 bottom-left. Example: frameWidth 630 and A2Width2
        // 20 put A2 at x = 610.
        drawFrameA(canvas, frameImage, A2Left, A2Top, A2Width, A2Height, A2Width2, A2Height2, frameWidth - A2Width2, 0);

        drawFrameA(canvas, frameImage, A3Left, A3Top, A3Width, A3Height, A3Width2, A3Height2, frameWidth - A3Width2, frameHeight - A3Height2);

        drawFrameA(canvas, frameImage, A4Left, A4Top, A4Width, A4Height, A4Width2, A4Height2, 0, frameHeight - A4Height2);


        // The top edge tiles B1 imgWidth / B1Width2 times and stretches the result to imgWidth + 1
        // wide and A1Height2 tall, starting at the left margin. Example: imgWidth 600 and B1Width2
        // 25 give 24 tiles.
        drawFrameB(canvas, frameImage, B1Left, B1Top, B1Width, B1Height, (float) imgWidth, B1Width2, (float) imgWidth, A1Height2, B4Width3, 0);

        //右上-》右下
        drawFrameBHeight(canvas, frameImage, B2Left, B2Top, B2Width, B2Height, (float) imgHeight, B2Height2, B2Width2, (float) imgHeight, frameWidth - A2Width2, B1Height3);

        // The bottom edge repeats this at y = frameHeight - A3Height2 with height A3Height2. The
        // right (B2) and left (B4) columns cover imgHeight + 1 pixels from y = B1Height3, with
        // widths B2Width2 and A1Width2.
        drawFrameB(canvas, frameImage, B3Left, B3Top, B3Width, B3Height, (float) imgWidth, B3Width2, (float) imgWidth, A3Height2, B4Width3, (float) frameHeight - A3Height2);
        //左下->左上
        drawFrameBHeight(canvas, frameImage, B4Left, B4Top, B4Width, B4Height, (float) imgHeight, B4Height2, A1Width2, (float) imgHeight, 0, B1Height3);

        // Here bi and canvas are replaced, so everything drawn above is dropped and the photo and
        // frame are drawn again on a larger canvas.
        if (paddingImage != null) {
            float paddingA1Width = huaKuangPaddingBean.getA1Width();
            float paddingA1Height = huaKuangPaddingBean.A1Height;
            float paddingA1Left = huaKuangPaddingBean.A1Left;
            float paddingA1Top = huaKuangPaddingBean.A1Top;
            float paddingA1CoverY = huaKuangPaddingBean.A1CoverY;
            float paddingA2Width = huaKuangPaddingBean.A2Width;
            float paddingA2Height = huaKuangPaddingBean.A2Height;
            float paddingA2CoverX = huaKuangPaddingBean.A2CoverX;
            float paddingA2Left = huaKuangPaddingBean.A2Left;
            float paddingA2Top = huaKuangPaddingBean.A2Top;
            float paddingA3Width = huaKuangPaddingBean.A3Width;
            float paddingA3Height = huaKuangPaddingBean.A3Height;
            float paddingA3CoverY = huaKuangPaddingBean.A3CoverY;
            float paddingA3Left = huaKuangPaddingBean.A3Left;
            float paddingA3Top = huaKuangPaddingBean.A3Top;
            float paddingA4Width = huaKuangPaddingBean.A4Width;
            float paddingA4Height = huaKuangPaddingBean.A4Height;
            float paddingA4CoverX = huaKuangPaddingBean.A4CoverX;
            float paddingA4Left = huaKuangPaddingBean.A4Left;
            float paddingA4Top = huaKuangPaddingBean.A4Top;
            float paddingB1Width = huaKuangPaddingBean.B1Width;
            float paddingB1Height = huaKuangPaddingBean.B1Height;
            float paddingB1Left = huaKuangPaddingBean.B1Left;
            float paddingB1Top = huaKuangPaddingBean.B1Top;
            float paddingB2Width = huaKuangPaddingBean.B2Width;
            float paddingB2Height = huaKuangPaddingBean.B2Height;
            float paddingB2Left = huaKuangPaddingBean.B2Left;
            float paddingB2Top = huaKuangPaddingBean.B2Top;
            float paddingB3Width = huaKuangPaddingBean.B3Width;
            float paddingB3Height = huaKuangPaddingBean.B3Height;
            float paddingB3Left = huaKuangPaddingBean.B3Left;
            float paddingB3Top = huaKuangPaddingBean.B3Top;
            float paddingB4Width = huaKuangPaddingBean.B4Width;
            float paddingB4Height = huaKuangPaddingBean.B4Height;
            float paddingB4Left = huaKuangPaddingBean.B4Left;
            float paddingB4Top = huaKuangPaddingBean.B4Top;

            // Padding pieces are converted like the frame pieces, but with the padding bean's own
            // sample resolution and the same photo-to-target ratio.
            float paddingB1Width2 = (paddingB1Width / huaKuangPaddingBean.getSampleResolution()) * (float) imgWidth / (float) w;
            float paddingB1Height2 = (paddingB1Height / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;
            float paddingB2Width2 = (paddingB2Width / huaKuangPaddingBean.getSampleResolution()) * (float) imgWidth / (float) w;
            float paddingB2Height2 = (paddingB2Height / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;

            float paddingB3Width2 = (paddingB3Width / huaKuangPaddingBean.getSampleResolution()) * (float) imgWidth / (float) w;
            float paddingB3Height2 = (paddingB3Height / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;

            float paddingB4Height2 = (paddingB4Height / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;


            float paddingA1Width2 = (paddingA1Width / huaKuangPaddingBean.getSampleResolution()) * (float) imgWidth / (float) w;
            float paddingA1Height2 = (paddingA1Height / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;

            float paddingA2Width2 = (paddingA2Width / huaKuangPaddingBean.getSampleResolution()) * (float) imgWidth / (float) w;
            float paddingA2Height2 = (paddingA2Height / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;

            float paddingA3Width2 = (paddingA3Width / huaKuangPaddingBean.getSampleResolution()) * (float) imgWidth / (float) w;
            float paddingA3Height2 = (paddingA3Height / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;

            float paddingA4Width2 = (paddingA4Width / huaKuangPaddingBean.getSampleResolution()) * (float) imgWidth / (float) w;
            float paddingA4Height2 = (paddingA4Height / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;

            // The padding margins lie between the frame margins and the photo, one per side, and
            // are again thickness minus cover.
            float paddingB1Height3 = ((paddingB1Height - paddingA1CoverY) / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;
            float paddingB3Height3 = ((paddingB3Height - paddingA3CoverY) / huaKuangPaddingBean.getSampleResolution()) * (float) imgHeight / (float) h;
            float paddingB2Width3 = ((paddingB2Width - paddingA2CoverX) / huaKuangPaddingBean.getSampleResolution()) * (float) imgWidth / (float) w;
            float paddingB4Width3 = ((paddingB4Width - paddingA4CoverX) / huaKuangPaddingBean.getSampleResolution()) * (float) imgWidth / (float) w;

            // 相框加内衬的总宽高
            frameWidth = (int) (frameTotalWidth + paddingB2Width3 + paddingB4Width3);
            // The padded size adds the padding margins to the untruncated frame totals and then
            // truncates. Example: 630.5 + 10 + 10.25 = 650.75 gives 650.
            frameHeight = (int) (frameTotalHeight + paddingB1Height3 + paddingB3Height3);
            if (frameHeight > 0 && frameWidth > 0) {
                bi = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bi);
            } else {
                // Unlike the frame-only check, a non-positive padded size returns null.
                return null;
            }


            // The photo is offset by the frame margin plus the padding margin on both the left and
            // the top.
            srcBitmap = img;
            //绘制大图
            canvas.drawBitmap(srcBitmap, B4Width3 + paddingB4Width3, B1Height3 + paddingB1Height3, null);

            // Padding corners sit just inside the frame margins: the top-left one at (B4Width3,
            // B1Height3), the right ones at x = frameWidth - B2Width3 - paddingA1Width2, and the
            // bottom ones at y = frameHeight - B3Height3 - paddingA2Height2.
            drawPaddingA(canvas, paddingImage, paddingA1Left, paddingA1Top, paddingA1Width, paddingA1Height, paddingA1Width2, paddingA1Height2, B4Width3, B1Height3);


            drawPaddingA(canvas, paddingImage, paddingA2Left, paddingA2Top, paddingA2Width, paddingA2Height, paddingA2Width2, paddingA2Height2, frameWidth - B2Width3 - paddingA1Width2, B1Height3);


            drawPaddingA(canvas, paddingImage, paddingA3Left, paddingA3Top, paddingA3Width, paddingA3Height, paddingA3Width2, paddingA3Height2, frameWidth - B2Width3 - paddingA1Width2, frameHeight - B3Height3 - paddingA2Height2);


            drawPaddingA(canvas, paddingImage, paddingA4Left, paddingA4Top, paddingA4Width, paddingA4Height, paddingA4Width2, paddingA4Height2, B4Width3, frameHeight - B3Height3 - paddingA2Height2);

            // The padding top edge counts its tiles from imgWidth / paddingB1Width2, but it is
            // stretched over the gap between the padding corners, so the tiles widen or narrow to
            // fill that gap. Example: 650 - 15 - 15.5 - 8 - 8 = 603.5, which becomes a 604-pixel
            // strip.
            drawPaddingB(canvas, paddingImage, paddingB1Left, paddingB1Top, paddingB1Width, paddingB1Height, (float) imgWidth, paddingB1Width2, (float) frameWidth - B2Width3 - B4Width3 - paddingA1Width2 - paddingA2Width2, paddingB1Height2, B4Width3 + paddingA1Width2, B1Height3);


            // The side padding columns, each paddingA1Width2 wide, run between the padding
            // corners; the right one starts at x = frameWidth - B2Width3 - paddingB2Width2.
            drawPaddingBHeight(canvas, paddingImage, paddingB2Left, paddingB2Top, paddingB2Width, paddingB2Height, (float) imgHeight, paddingB2Height2, paddingA1Width2, (float) frameHeight - B1Height3 - B3Height3 - paddingA2Height2 - paddingA3Height2, frameWidth - B2Width3 - paddingB2Width2, B1Height3 + paddingA2Height2);

            // The bottom padding strip is paddingA3Height2 tall and sits at y = frameHeight -
            // B3Height3 - paddingB3Height2.
            drawPaddingB(canvas, paddingImage, paddingB3Left, paddingB3Top, paddingB3Width, paddingB3Height, (float) imgWidth, paddingB3Width2, (float) frameWidth - B2Width3 - B4Width3 - paddingA1Width2 - paddingA2Width2, paddingA3Height2, B4Width3 + paddingA1Width2, frameHeight - B3Height3 - paddingB3Height2);
            drawPaddingBHeight(canvas, paddingImage, paddingB4Left, paddingB4Top, paddingB4Width, paddingB4Height, (float) imgHeight, paddingB4Height2, paddingA1Width2, (float) frameHeight - B1Height3 - B3Height3 - paddingA2Height2 - paddingA3Height2, B4Width3, B1Height3 + paddingA1Height2);


            // The frame is drawn after the padding so that it covers the padding wherever they
            // meet, and its corners go to the corners of the larger canvas.
            drawFrameA(canvas, frameImage, A1Left, A1Top, A1Width, A1Height, A1Width2, A1Height2, 0, 0);
            drawFrameA(canvas, frameImage, A2Left, A2Top, A2Width, A2Height, A2Width2, A2Height2, (float) frameWidth - A2Width2, 0);
            drawFrameA(canvas, frameImage, A3Left, A3Top, A3Width, A3Height, A3Width2, A3Height2, (float) frameWidth - A3Width2, (float) frameHeight - A3Height2);
            drawFrameA(canvas, frameImage, A4Left, A4Top, A4Width, A4Height, A4Width2, A4Height2, 0, (float) frameHeight - A4Height2);


            // Frame edges now span between the corners rather than across the photo. The top edge
            // runs from x = A1Width2 for frameWidth - A1Width2 - A2Width2 + 1 pixels, but its tile
            // count still comes from imgWidth / B1Width2. The other three edges follow the same
            // pattern.
            drawFrameB(canvas, frameImage, B1Left, B1Top, B1Width, B1Height, (float) imgWidth, B1Width2, (float) frameWidth - A1Width2 - A2Width2, B1Height2, A1Width2, 0);
            drawFrameBHeight(canvas, frameImage, B2Left, B2Top, B2Width, B2Height, (float) imgHeight, B2Height2, B2Width2, (float) frameHeight - A2Height2 - A3Height2, (float) frameWidth - A2Width2, A2Height2);
            drawFrameB(canvas, frameImage, B3Left, B3Top, B3Width, B3Height, (float) imgWidth, B3Width2, (float) frameWidth - A4Width2 - A3Width2, B3Height2, A4Width2, (float) frameHeight - B3Height2);
            drawFrameBHeight(canvas, frameImage, B4Left, B4Top, B4Width, B4Height, (float) imgHeight, B4Height2, B4Width2, (float) frameHeight - A1Height2 - A4Height2, 0, A1Height2);
        }


        // bi is the padded canvas when a padding image was given, and the frame-only canvas
        // otherwise.
        return bi;
    }

    /**
     * Vertical counterpart of drawPaddingB. It stacks the crop v1 / A1Width2 times, then scales
     * the column to v2 wide and A1Height2 + 1 tall and draws it at (left, top).
     */
    private static void drawPaddingBHeight(Canvas canvas, Bitmap bi, float A1Left, float A1Top, float A1Width, float A1Height, float v1, float A1Width2, float v2, float A1Height2, float left, float top) {
        // The float rectangle is truncated to ints. Bitmap.createBitmap throws
        // IllegalArgumentException if a side is zero or the rectangle reaches outside the image.
        Bitmap a1 = Bitmap.createBitmap(bi, (int) A1Left, (int) A1Top, (int) A1Width, (int) A1Height);

        int width = a1.getWidth();
        float height = a1.getHeight();
        float tileCount = (v1 / A1Width2);
        // The column height is the crop height times tileCount, truncated. Example: 600 / 25 gives
        // 24 tiles, and a 40-pixel crop makes the column 960 pixels tall.
        Bitmap bang1 = Bitmap.createBitmap(width, (int) (tileCount * height), Bitmap.Config.ARGB_8888);
        Canvas bang1C = new Canvas(bang1);
        for (int k = 0; k < tileCount; k++) {
            bang1C.drawBitmap(a1, 0, a1.getHeight() * k, null);
        }
        Bitmap left1 = Bitmap.createScaledBitmap(bang1, (int) v2, (int) A1Height2 + 1, true);
        canvas.drawBitmap(left1, left, top, null);
    }

    /**
     * Repeats the crop side by side v1 / A1Width2 times at source size, then scales the strip to
     * v2 + 1 wide and A1Height2 tall and draws it at (left, top).
     */
    private static void drawPaddingB(Canvas canvas, Bitmap bi, float A1Left, float A1Top, float A1Width, float A1Height, float v1, float A1Width2, float v2, float A1Height2, float left, float top) {
        Bitmap a1 = Bitmap.createBitmap(bi, (int) A1Left, (int) A1Top, (int) A1Width, (int) A1Height);

        float width = a1.getWidth();
        int height = a1.getHeight();
        float tileCount = (v1 / A1Width2);
        // The strip width is the crop width times tileCount, truncated. Example: a 100-pixel crop
        // with 24 tiles makes a 2400-pixel strip before it is scaled.
        Bitmap bang1 = Bitmap.createBitmap((int) (width * tileCount), height, Bitmap.Config.ARGB_8888);
        Canvas bang1C = new Canvas(bang1);
        // Because k < tileCount, a partial last tile is drawn when tileCount is fractional, and the strip width
        // clips it. Example: tileCount = 5.5 draws tiles 0 to 5.
        for (int k = 0; k < tileCount; k++) {
            bang1C.drawBitmap(a1, a1.getWidth() * k, 0, null);
        }
        Bitmap left1 = Bitmap.createScaledBitmap(bang1, (int) v2 + 1, (int) A1Height2, true);
        canvas.drawBitmap(left1, left, top, null);
    }

    /**
     * Crops a padding corner and scales it to A1Width2 x A1Height2 before drawing it at (left, top).
     */
    private static void drawPaddingA(Canvas canvas, Bitmap bi, float A1Left, float A1Top, float A1Width, float A1Height, float A1Width2, float A1Height2, float left, float top) {
        Bitmap a1 = Bitmap.createBitmap(bi, (int) A1Left, (int) A1Top, (int) A1Width, (int) A1Height);

        Matrix matrix = new Matrix();
        // Each axis is scaled by target size over crop size. Example: an 80 x 80 crop drawn at 20
        // x 20 is scaled by 0.25 both ways.
        matrix.postScale((float) (A1Width2 * 1.0 / A1Width), (float) (A1Height2 * 1.0 / A1Height));
        Bitmap left1 = Bitmap.createBitmap(a1, 0, 0, a1.getWidth(), a1.getHeight(), matrix, true);
        canvas.drawBitmap(left1, left, top, null);
    }


    /**
     * 绘制相框
     */
    private static void drawFrameBHeight(Canvas canvas, Bitmap bi, float A1Left, float A1Top, float A1Width, float A1Height, float frameWidth, float A1Width2, float frameHeight, float A1Height2, float left, float top) {

        Bitmap a1 = Bitmap.createBitmap(bi, (int) A1Left, (int) A1Top, (int) A1Width, (int) A1Height);
        int width = a1.getWidth();
        float height = a1.getHeight();
        // Follows the same steps as drawPaddingBHeight. frameWidth is the length the tiles are
        // counted against, A1Width2 is the scaled length of one tile, frameHeight is the output
        // width and A1Height2 + 1 is the output height.
        float tileCount = (frameWidth / A1Width2);
        Bitmap bang1 = Bitmap.createBitmap(width, (int) (tileCount * height), Bitmap.Config.ARGB_8888);
        Canvas bang1C = new Canvas(bang1);
        for (int k = 0; k < tileCount; k++) {
            bang1C.drawBitmap(a1, 0, a1.getHeight() * k, null);
        }
        Bitmap left1 = Bitmap.createScaledBitmap(bang1, (int) frameHeight, (int) A1Height2 + 1, true);
        canvas.drawBitmap(left1, left, top, null);

    }

    /**
     * Follows the same steps as drawPaddingB: the crop is repeated frameWidth / A1Width2 times
     * side by side, then the strip is scaled to frameHeight + 1 wide and A1Height2 tall and drawn
     * at (left, top).
     */
    private static void drawFrameB(Canvas canvas, Bitmap bi, float A1Left, float A1Top, float A1Width, float A1Height, float frameWidth, float A1Width2, float frameHeight, float A1Height2, float left, float top) {

        Bitmap a1 = Bitmap.createBitmap(bi, (int) A1Left, (int) A1Top, (int) A1Width, (int) A1Height);

        float width = a1.getWidth();
        int height = a1.getHeight();
        float tileCount = (frameWidth / A1Width2);
        Bitmap bang1 = Bitmap.createBitmap((int) (width * tileCount), height, Bitmap.Config.ARGB_8888);
        Canvas bang1C = new Canvas(bang1);
        for (int k = 0; k < tileCount; k++) {
            bang1C.drawBitmap(a1, a1.getWidth() * k, 0, null);
        }
        Bitmap left1 = Bitmap.createScaledBitmap(bang1, (int) frameHeight + 1, (int) A1Height2, true);
        canvas.drawBitmap(left1, left, top, null);

    }

    /**
     * Follows the same steps as drawPaddingA: it crops a corner from the sprite and draws it at
     * (left, top), scaled to about A1Width2 by A1Height2.
     */
    private static void drawFrameA(Canvas canvas, Bitmap bi, float A1Left, float A1Top, float A1Width, float A1Height, float A1Width2, float A1Height2, float left, float top) {
        Bitmap a1 = Bitmap.createBitmap(bi, (int) A1Left, (int) A1Top, (int) A1Width, (int) A1Height);
        Matrix matrix = new Matrix();
        matrix.postScale((float) (A1Width2 * 1.0 / A1Width), (float) (A1Height2 * 1.0 / A1Height));
        Bitmap left1 = Bitmap.createBitmap(a1, 0, 0, a1.getWidth(), a1.getHeight(), matrix, true);
        canvas.drawBitmap(left1, left, top, null);

    }


}
