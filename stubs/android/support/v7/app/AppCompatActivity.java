// Stand-in for the support library's AppCompatActivity (not served; uCrop 2.2.0, the served version,
// extends it): AndroidX's AppCompatActivity under the old name, so uCrop's activity class loads.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
