package video.galberio.app;

import androidx.databinding.e_2;

/**
 * Empty marker class carrying the data binding annotation.
 */
@e_2
public class KeepMarker {
}
