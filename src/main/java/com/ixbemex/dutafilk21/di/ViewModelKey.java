/*
 * Lets ViewModelModule's @IntoMap bindings use a view model class as their map key; binding one
 * class twice makes the Dagger build fail.
 */
package com.ixbemex.dutafilk21.di;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/** The view model class a ViewModelModule binding is for. */
@MapKey
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
    Class<? extends ViewModel> value();
}
