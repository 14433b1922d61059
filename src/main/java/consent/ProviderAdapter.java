/*
 * Spinner adapter that shows each ConsentProvider's name, centred, in the platform's simple
 * dropdown item layout, both for the closed spinner and for its dropdown list.
 */
package consent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class ProviderAdapter extends ArrayAdapter<ConsentProvider> {
  public Context context;
  public ArrayList<ConsentProvider> items;
  public int layoutId;

  public ProviderAdapter(Context context, ArrayList<ConsentProvider> objects) {
    super(context, android.R.layout.simple_spinner_dropdown_item, objects);
    this.context = context;
    this.layoutId = android.R.layout.simple_spinner_dropdown_item;
    this.items = objects;
  }

  @Override
  public final int getCount() {
    // items is the same list handed to the superclass, so the count follows changes made to that
    // list.
    return items.size();
  }

  @Override
  public final View getDropDownView(
      int position, View convertView, ViewGroup parent) {
    return getItemView(position, convertView, parent);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    return getItemView(position, convertView, parent);
  }

  public final View getItemView(int position, View view, ViewGroup parent) {
    // A recycled view is reused as it is and only a null one is inflated; attachToRoot is false
    // because the spinner attaches the view itself.
    if (view == null) view = LayoutInflater.from(context).inflate(layoutId, parent, false);

    // text1 is the TextView id inside the platform layout, so any other layoutId must contain a
    // view with that id.
    TextView label = view.findViewById(android.R.id.text1);

    label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    label.setText(items.get(position).name);

    return view;
  }
}
