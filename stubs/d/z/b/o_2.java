// Stand-in for DividerItemDecoration under its shortened name: a grey line under each item of a vertical list.
package d.z.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class o_2 extends RecyclerView.l_2 {
    private final Paint paint = new Paint();

    public o_2(Context context, int orientation) {
        paint.setColor(0x1F000000);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.x state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
    }
}
