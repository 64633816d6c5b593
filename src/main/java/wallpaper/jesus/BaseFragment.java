/*
 * Abstract support-library Fragment base whose onCreate only defers to the superclass.
 */
package wallpaper.jesus;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
