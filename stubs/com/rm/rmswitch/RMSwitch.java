// Stands in for RMSwitch (com.rm.rmswitch, RiccardoMoro RMSwitch), which no registry here serves: a platform
// Switch whose observers hear each toggle made by the user.
package com.rm.rmswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.List;

public class RMSwitch extends Switch {
    private final List<RMSwitchObserver> observers = new ArrayList<>();

    public RMSwitch(Context context) {
        this(context, null);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSwitchObserver(RMSwitchObserver observer) {
        observers.add(observer);
    }

    /** A tap on the switch; setChecked from code tells no observer. */
    @Override
    public void toggle() {
        super.toggle();
        for (RMSwitchObserver observer : observers) {
            observer.onCheckStateChange(this, isChecked());
        }
    }

    public interface RMSwitchObserver {
        void onCheckStateChange(RMSwitch switchView, boolean isChecked);
    }
}
