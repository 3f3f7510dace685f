// Small working replacement for the colour picker library's dialog (not served by a reachable
// registry), under its obfuscated name: the title and one swatch per preset, the current colour
// marked; a tap on a swatch reports its colour to b and dismisses.
package app.webrow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

public class e_2 extends DialogFragment {
    public static final int[] a = new int[]{
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4,
            0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548,
            0xFF9E9E9E, 0xFF000000, 0xFFFFFFFF};

    public g b;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final int id = args.getInt("id");
        int color = args.getInt("color");
        int[] presets = args.getIntArray("presets");
        float density = getResources().getDisplayMetrics().density;
        int margin = Math.round(6 * density);
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(5);
        for (final int preset : presets) {
            View swatch = new View(getActivity());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(preset);
            // The current colour gets a ring in a colour that stands out from it
            if (preset == color) {
                shape.setStroke(Math.round(4 * density), Color.luminance(preset) > 0.5f ? Color.BLACK : Color.GRAY);
            }
            swatch.setBackground(shape);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b != null) {
                        b.b(id, preset);
                    }
                    dismiss();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = params.height = Math.round(48 * density);
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
        }
        // Built with only a title and the swatch grid, so there are no buttons and no
        // custom-colour page, where the library's own dialog also offers those.
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getInt("dialogTitle"))
                .setView(grid)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (b != null) {
            b.a(getArguments().getInt("id"));
        }
    }
}
