/* Stand-in for SmartMaterialSpinner (com.chivorns.smartmaterialspinner), which no registry serves here: a plain
   Spinner that shows the items it is given. */
package com.chivorns.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

public class SmartMaterialSpinner extends Spinner {

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each row shows the item's toString(); getItemAtPosition gives the item back. */
    public void setItem(List<?> items) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items));
    }
}
