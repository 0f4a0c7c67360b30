package video.galberio.app;

import androidx.databinding.BindingBuildInfo;

/**
 * Empty marker class carrying the data binding annotation.
 */
@BindingBuildInfo
public class KeepMarker {
}
