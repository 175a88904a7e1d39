// Stand-in for AndroidAutoSize's CancelAdapt: marks an activity whose screen density is not to be adapted (nothing adapts densities here).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
