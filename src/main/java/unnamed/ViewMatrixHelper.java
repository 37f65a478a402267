/*
 * Builds a 4x4 transform that maps a view's local coordinates into its window's coordinates. The
 * result is written into outMatrix, which must hold at least 16 floats. globalMatrix and
 * locationCache are caller-supplied scratch objects that get overwritten, and locationCache needs
 * at least two slots.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixHelper {
    public static final ViewMatrixHelper INSTANCE = new ViewMatrixHelper();

    public final void computeWindowMatrix(View view, float[] outMatrix, Matrix globalMatrix, int[] locationCache) {
        globalMatrix.reset();
        view.transformMatrixToGlobal(globalMatrix);

        ViewParent parent = view.getParent();
        View currentView = view;
        // Walks up to the topmost ancestor that is still a View, which is the root of the view's
        // window.
        while (parent instanceof View) {
            currentView = (View) parent;
            parent = currentView.getParent();
        }

        currentView.getLocationOnScreen(locationCache);
        int screenX = locationCache[0];
        int screenY = locationCache[1];
        currentView.getLocationInWindow(locationCache);
        // transformMatrixToGlobal maps to screen coordinates. Shifting by the root's window
        // position minus its screen position turns those into window coordinates.
        globalMatrix.postTranslate(locationCache[0] - screenX, locationCache[1] - screenY);

        globalMatrix.getValues(outMatrix);

        float x0 = outMatrix[0];
        float x1 = outMatrix[1];
        float x2 = outMatrix[2];
        float x3 = outMatrix[3];
        float x4 = outMatrix[4];
        float x5 = outMatrix[5];
        float x6 = outMatrix[6];
        float x7 = outMatrix[7];
        float x8 = outMatrix[8];

        // The 3x3 row-major values are spread into a 4x4 column-major layout with z passed
        // through. Translation lands in slots 12 and 13, and the perspective row in slots 3, 7 and
        // 15.
        outMatrix[0] = x0;
        outMatrix[1] = x3;
        outMatrix[2] = 0.0f;
        outMatrix[3] = x6;
        outMatrix[4] = x1;
        outMatrix[5] = x4;
        outMatrix[6] = 0.0f;
        outMatrix[7] = x7;
        outMatrix[8] = 0.0f;
        outMatrix[9] = 0.0f;
        outMatrix[10] = 1.0f;
        outMatrix[11] = 0.0f;
        outMatrix[12] = x2;
        outMatrix[13] = x5;
        outMatrix[14] = 0.0f;
        outMatrix[15] = x8;
    }
}
