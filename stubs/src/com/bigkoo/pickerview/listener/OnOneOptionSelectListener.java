/* Stand-in for Android-PickerView's one-column listener (not served). */
package com.bigkoo.pickerview.listener;

public interface OnOneOptionSelectListener {
    void onOptionSelect(String item, int index);
}
