/*
 * The start command (README): runs the app under Robolectric, its host here, against the stand-in
 * server; lets the loads finish, saves a picture of the home screen and prints what it shows.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.miveren.fifafever.R;
import com.miveren.fifafever.activities.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        try {
            HomeActivity home = host.launchHome();
            Host.layOut(home);
            View screen = home.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File png = new File("target/home.png").getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home screen saved to " + png);
            System.out.println("Toolbar: " + ((TextView) home.findViewById(R.id.action_bar_title)).getText());
            System.out.println("Live matches: " + Host.rows(home.findViewById(R.id.rv_live_matches)));
            System.out.println("News: " + Host.rows(home.findViewById(R.id.rv_news)));
        } finally {
            host.close();
            Host.server().stop();
        }
    }
}
