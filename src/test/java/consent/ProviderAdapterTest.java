/*
 * Checks under Robolectric that ProviderAdapter, given one provider and a context themed with
 * AppTheme, builds a row whose text is the provider's name.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.alnorio.andisearchaiappworkflow.R;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderAdapterTest {
  @Test
  public void rowShowsProviderNameUnderTheAppTheme() {
    Context context =
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    // Resolving colorPrimary first shows that the wrapper really carries the theme: if the
    // attribute does not resolve, data stays 0 and the test fails here, before the adapter is
    // involved.
    TypedValue primary = new TypedValue();
    context.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
    assertNotEquals(0, primary.data);

    ArrayList<ConsentProvider> providers = new ArrayList<>();
    providers.add(new ConsentProvider("Admob", "https://policies.google.com/privacy"));
    TextView row =
        (TextView) new ProviderAdapter(context, providers).getView(0, null, new FrameLayout(context));
    assertEquals("Admob", row.getText().toString());
  }
}
