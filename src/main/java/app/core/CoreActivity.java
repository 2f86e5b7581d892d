package app.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponent;

/**
 * The base of every screen: the activity receives its members (viewModelFactory and the rest)
 * from the application's graph before the framework restores its state.
 */
public abstract class CoreActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    AppComponent.inject(this);
    super.onCreate(savedInstanceState);
  }
}
