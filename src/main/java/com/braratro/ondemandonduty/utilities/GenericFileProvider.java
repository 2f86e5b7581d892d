/*
 * Reuses FileProvider's behavior unchanged under its own class name.
 */
package com.braratro.ondemandonduty.utilities;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
