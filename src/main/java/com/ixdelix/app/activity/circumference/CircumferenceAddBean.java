package com.ixdelix.app.activity.circumference;

import androidx.databinding.BaseObservable;

/**
 * Observable data-binding model that carries only a public integer id.
 */
public class CircumferenceAddBean extends BaseObservable {
    public int id;
}
