/*
 * Builds each row of the list from the list_single layout. The title comes from the adapter's
 * string array and the image from imageId at the same position.
 */
package codeit.legend.minen.indiabixelectrical;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter for MyList's rows: row N shows the title web[N] beside the image imageId[N].
 */
public class CustomList extends ArrayAdapter<String> {
    /**
     * Must have at least as many entries as the title array, or getView throws
     * ArrayIndexOutOfBoundsException for the extra rows.
     */
    private final Integer[] imageId;

    public CustomList(Activity context, String[] web, Integer[] imageId) {
        super(context, R.layout.list_single, web);
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh row is inflated on every call, and the passed-in view is never reused. Passing
        // false lets the ListView attach the row itself.
        View rowView = inflater.inflate(R.layout.list_single, parent, false);
        TextView txtTitle = rowView.findViewById(R.id.txt);
        ImageView imageView = rowView.findViewById(R.id.img);
        txtTitle.setText(getItem(position));
        imageView.setImageResource(imageId[position]);
        return rowView;
    }
}
