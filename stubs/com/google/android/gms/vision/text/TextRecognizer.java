/*
 * Stand-in for com.google.android.gms.vision.text.TextRecognizer (play-services-vision 19), whose
 * recognition runs only inside Google Play services. This one hands the frame's image, turned
 * upright by the frame's rotation, to the OCR engine served on the machine: the tesseract command
 * (Debian's tesseract-ocr with its English data), and reads back its blocks from the TSV output.
 * Only the members the app calls are here.
 */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TextRecognizer extends Detector<TextBlock> {
    private static final String TAG = "TextRecognizer";
    private final Context context;

    private TextRecognizer(Context context) {
        this.context = context;
    }

    @Override
    public boolean isOperational() {
        // GoogleApiAvailability runs tesseract once and keeps that answer for the life of the
        // process, so this result never changes. The library's detector, in contrast, can become
        // operational later, once its dependencies finish downloading.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        Frame.Metadata metadata = frame.getMetadata();
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        ByteBuffer data = frame.getGrayscaleImageData().duplicate();
        data.rewind();
        byte[] gray = new byte[width * height];
        data.get(gray);
        // The rotation says how far (in clockwise quarter turns) the image is turned from upright.
        int turns = ((metadata.getRotation() % 4) + 4) % 4;
        byte[] upright = new byte[gray.length];
        int outWidth = turns % 2 == 0 ? width : height;
        int outHeight = turns % 2 == 0 ? height : width;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int nx, ny;
                if (turns == 1) {
                    nx = height - 1 - y;
                    ny = x;
                } else if (turns == 2) {
                    nx = width - 1 - x;
                    ny = height - 1 - y;
                } else if (turns == 3) {
                    nx = y;
                    ny = width - 1 - x;
                } else {
                    nx = x;
                    ny = y;
                }
                upright[ny * outWidth + nx] = gray[y * width + x];
            }
        }
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File image = null;
        try {
            image = File.createTempFile("frame", ".pgm");
            try (OutputStream out = new FileOutputStream(image)) {
                out.write(("P5\n" + outWidth + " " + outHeight + "\n255\n").getBytes(StandardCharsets.US_ASCII));
                out.write(upright);
            }
            Process process = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "eng", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            List<String> rows = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String row;
                while ((row = reader.readLine()) != null) {
                    rows.add(row);
                }
            }
            if (process.waitFor() != 0) {
                Log.w(TAG, "tesseract exited with " + process.exitValue());
                return blocks;
            }
            readBlocks(rows, blocks);
        } catch (IOException e) {
            Log.e(TAG, "Text recognition failed", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (image != null) {
                image.delete();
            }
        }
        return blocks;
    }

    // TSV columns: level page_num block_num par_num line_num word_num left top width height conf text
    // (level 2 = block, 4 = line, 5 = word).
    private static void readBlocks(List<String> rows, SparseArray<TextBlock> blocks) {
        Map<String, Rect> boxes = new LinkedHashMap<>();
        Map<String, Map<String, List<Element>>> words = new LinkedHashMap<>();
        for (String row : rows) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !cols[0].matches("\\d+")) {
                continue;
            }
            int level = Integer.parseInt(cols[0]);
            String block = cols[2];
            String line = cols[2] + "." + cols[3] + "." + cols[4];
            int left = Integer.parseInt(cols[6]);
            int top = Integer.parseInt(cols[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(cols[8]), top + Integer.parseInt(cols[9]));
            if (level == 2) {
                boxes.put(block, box);
            } else if (level == 4) {
                boxes.put(line, box);
            } else if (level == 5 && !cols[11].trim().isEmpty()) {
                Map<String, List<Element>> blockLines = words.get(block);
                if (blockLines == null) {
                    blockLines = new LinkedHashMap<>();
                    words.put(block, blockLines);
                }
                List<Element> lineWords = blockLines.get(line);
                if (lineWords == null) {
                    lineWords = new ArrayList<>();
                    blockLines.put(line, lineWords);
                }
                lineWords.add(new Element(cols[11].trim(), box));
            }
        }
        for (Map.Entry<String, Map<String, List<Element>>> block : words.entrySet()) {
            List<Line> lines = new ArrayList<>();
            StringBuilder blockValue = new StringBuilder();
            for (Map.Entry<String, List<Element>> line : block.getValue().entrySet()) {
                StringBuilder lineValue = new StringBuilder();
                for (Element word : line.getValue()) {
                    lineValue.append(lineValue.length() > 0 ? " " : "").append(word.getValue());
                }
                lines.add(new Line(lineValue.toString(), boxes.get(line.getKey()), line.getValue()));
                blockValue.append(blockValue.length() > 0 ? "\n" : "").append(lineValue);
            }
            blocks.append(blocks.size(), new TextBlock(blockValue.toString(), boxes.get(block.getKey()), lines));
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context);
        }
    }
}
