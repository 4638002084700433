// Stands in for AndroidAutoSize's CustomAdapt (the library can't be had here): the interface an
// activity implements to name its design size. Nothing rescales density in this build; the
// interface only lets the implementing activities compile and run.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
