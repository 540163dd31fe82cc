// Stand-in for the cn.dujc base library, written from the app's calls: the wheel picker's listener type.
package cn.dujc.widget.wheelpicker;

public interface IWheelPicker {
    interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
