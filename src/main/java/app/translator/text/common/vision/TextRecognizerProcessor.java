/*
 * Bridges the vision detector and the drawing layer. The detector calls receiveDetections for
 * every processed frame, and each call rebuilds the overlay's graphic set from scratch, so no box
 * outlives the frame it came from.
 */
package app.translator.text.common.vision;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

import com.obmetra.all.language.translator.easy.ocrreader.ui.camera.GraphicOverlay;

/**
 * Receives the text recogniser's blocks for each frame and shows them on the overlay, one
 * TextGraphic per block, replacing the previous frame's.
 */
public class TextRecognizerProcessor implements Detector.Processor<TextBlock> {
    private final GraphicOverlay<TextGraphic> graphicOverlay;

    public TextRecognizerProcessor(GraphicOverlay<TextGraphic> graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        // Clearing first means a frame with no text leaves the overlay empty.
        graphicOverlay.clear();
        SparseArray<TextBlock> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); ++i) {
            TextBlock item = items.valueAt(i);
            // Blocks that have no recognised string are skipped.
            if (item != null && item.getValue() != null) {
                graphicOverlay.add(new TextGraphic(graphicOverlay, item));
            }
        }
    }

    @Override
    public void release() {
        // Empties the overlay when the detector shuts down.
        graphicOverlay.clear();
    }
}
