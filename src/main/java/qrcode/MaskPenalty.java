/*
 * Scores a ByteMatrix with four penalty rules, each returning a non-negative int, and tests mask
 * patterns with getMaskBit. The run and block rules compare cell values for equality, whatever
 * those values are. The finder and dark-ratio rules look only for the value 1. All four read the
 * backing array from getArray directly.
 */
package qrcode;

/**
 * Penalty rules used to score a masked matrix, and the mask pattern bit test.
 */
final class MaskPenalty {
    static int applyRunPenalty(ByteMatrix mtx) {
        // Sums row scans and column scans, so one cell can add to both.
        return runPenalty(mtx, true) + runPenalty(mtx, false);
    }

    private static int runPenalty(ByteMatrix mtx, boolean horiz) {
        int outerSize = horiz ? mtx.getHeight() : mtx.getWidth();
        int innerSize = horiz ? mtx.getWidth() : mtx.getHeight();
        byte[][] bytes = mtx.getArray();
        int result = 0;
        for (int i = 0; i < outerSize; i++) {
            // previous starts at -1 and count at 0, so a first cell equal to -1 still starts a run
            // of length 1.
            byte previous = -1;
            int count = 0;
            for (int j = 0; j < innerSize; j++) {
                byte current = horiz ? bytes[i][j] : bytes[j][i];
                if (current == previous) {
                    count++;
                } else {
                    if (count >= 5) {
                        // A run of 5 scores 3 and each extra cell adds 1, so a run of 7 scores 3 +
                        // 2 = 5.
                        result += 3 + (count - 5);
                    }
                    count = 1;
                    previous = current;
                }
            }
            // Scores the run that reaches the end of the row or column, which the inner loop never
            // scores itself.
            if (count >= 5) {
                result += 3 + (count - 5);
            }
        }
        return result;
    }

    static int applyBlockPenalty(ByteMatrix mtx) {
        byte[][] bytes = mtx.getArray();
        int width = mtx.getWidth();
        int height = mtx.getHeight();
        int result = 0;
        // Stops one short in both directions so that x + 1 and y + 1 stay in range. Overlapping
        // 2x2 squares each count, so a uniform 3x3 area has 4 squares and scores 12.
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {
                byte b = bytes[y][x];
                if (b == bytes[y][x + 1]) {
                    if (b == bytes[y + 1][x] && b == bytes[y + 1][x + 1]) {
                        result++;
                    }
                }
            }
        }
        return 3 * result;
    }

    static int applyFinderPatternPenalty(ByteMatrix mtx) {
        byte[][] bytes = mtx.getArray();
        int width = mtx.getWidth();
        int height = mtx.getHeight();
        int result = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] bytesY = bytes[y];
                if (x + 6 < width && bytesY[x] == 1
                        && bytesY[x + 1] == 0 && bytesY[x + 2] == 1) {
                    if (bytesY[x + 3] == 1 && bytesY[x + 4] == 1
                            && bytesY[x + 5] == 0 && bytesY[x + 6] == 1) {
                        // Needs four cells with no 1 on at least one side of the 1,0,1,1,1,0,1
                        // run. The ranges are clipped to the row, so at x = 0 the left range is
                        // empty and counts as clear.
                        if (isClearHorizontal(bytesY, x - 4, x)
                                || isClearHorizontal(bytesY, x + 7, x + 11)) {
                            result++;
                        }
                    }
                }
                if (y + 6 < height && bytes[y][x] == 1
                        && bytes[y + 1][x] == 0 && bytes[y + 2][x] == 1) {
                    if (bytes[y + 3][x] == 1 && bytes[y + 4][x] == 1
                            && bytes[y + 5][x] == 0 && bytes[y + 6][x] == 1) {
                        if (isClearVertical(bytes, x, y - 4, y)
                                || isClearVertical(bytes, x, y + 7, y + 11)) {
                            result++;
                        }
                    }
                }
            }
        }
        return result * 40;
    }

    static int applyDarkRatioPenalty(ByteMatrix mtx) {
        byte[][] bytes = mtx.getArray();
        int width = mtx.getWidth();
        int height = mtx.getHeight();
        int star = 0;
        for (int y = 0; y < height; y++) {
            byte[] bytesY = bytes[y];
            for (int x = 0; x < width; x++) {
                if (bytesY[x] == 1) {
                    star++;
                }
            }
        }
        int total = mtx.getHeight() * mtx.getWidth();
        // Integer division gives the whole 5% steps by which the dark share departs from half,
        // times 10. With 441 cells and 260 dark, 79 * 10 / 441 = 1, so the score is 10. An empty
        // matrix divides by zero and throws ArithmeticException.
        return Math.abs(2 * star - total) * 10 / total * 10;
    }

    static boolean getMaskBit(int maskPattern, int x, int y) {
        int r;
        switch (maskPattern) {
            case 0:
                r = (x + y) & 1;
                break;
            case 1:
                r = y & 1;
                break;
            case 2:
                r = x % 3;
                break;
            case 3:
                r = (x + y) % 3;
                break;
            case 4:
                r = (((y / 2) + (x / 3)) & 1);
                break;
            case 5:
                r = ((x * y) & 1) + ((x * y) % 3);
                break;
            case 6:
                r = ((((x * y) & 1) + ((x * y) % 3)) & 1);
                break;
            case 7:
                r = ((((x * y) % 3) + ((x + y) & 1)) & 1);
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        // true means the formula gives 0. Pattern 0 at (1, 2) gives 3 & 1 = 1, so false; pattern 5
        // at (2, 3) gives 0 + 0, so true. Patterns outside 0 to 7 throw.
        return r == 0;
    }


    private static boolean isClearHorizontal(byte[] array, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, array.length);
        for (int i = from; i < to; i++) {
            if (array[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * to is clipped to the number of rows, and xStart picks the column within each row.
     */
    private static boolean isClearVertical(byte[][] array, int xStart, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, array.length);
        for (int toCheck = from; toCheck < to; toCheck++) {
            if (array[toCheck][xStart] == 1) {
                return false;
            }
        }
        return true;
    }
}
