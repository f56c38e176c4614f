/*
 * Holds one shared observable counter whose initial value is ten.
 */
package app.ads;

import androidx.lifecycle.MutableLiveData;

public abstract class PopCountState {

    public static MutableLiveData<Integer> popCount = new MutableLiveData<>(10);

}
