/*
 * Each instance wraps one TextBlock. The constructor stores it and calls postInvalidate, and draw
 * passes every bounding box through translateRect before painting. The paints and selectedPosition
 * are static, so all graphics share them, and a spinner change shows on every block at its next
 * draw.
 */
package app.translator.text.common.vision;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;

import com.obmetra.all.language.translator.easy.ocrreader.ui.camera.GraphicOverlay;

/**
 * Draws one recognised text block over the preview: outlines at the granularity chosen in the
 * spinner (selectedPosition 0 = the block, 1 = its lines, 2 = its words) and the text of each line.
 */
public class TextGraphic extends GraphicOverlay.Graphic {
    /** Spinner position: 0 blocks, 1 lines, 2 words. */
    public static int selectedPosition = 0;

    private static final Paint rectPaint = new Paint();
    private static final Paint textPaint = new Paint();

    static {
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(54.0f);
    }

    public final TextBlock textBlock;

    public TextGraphic(GraphicOverlay<?> overlay, TextBlock textBlock) {
        super(overlay);
        this.textBlock = textBlock;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (textBlock == null) {
            return;
        }
        // Any value other than 0, 1 or 2 draws no outline, only the line texts.
        if (selectedPosition == 0) {
            canvas.drawRect(translateRect(new RectF(textBlock.getBoundingBox())), rectPaint);
        }
        for (Text line : textBlock.getComponents()) {
            if (selectedPosition == 1) {
                canvas.drawRect(translateRect(new RectF(line.getBoundingBox())), rectPaint);
            } else if (selectedPosition == 2) {
                for (Text word : line.getComponents()) {
                    canvas.drawRect(translateRect(new RectF(word.getBoundingBox())), rectPaint);
                }
            }
            // Each line's text is drawn at every granularity, with its baseline on the bottom edge
            // of the translated line box. For example, a box translated to left 10, bottom 80
            // starts the text at (10, 80).
            RectF box = translateRect(new RectF(line.getBoundingBox()));
            canvas.drawText(line.getValue(), box.left, box.bottom, textPaint);
        }
    }
}
