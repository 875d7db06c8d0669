import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Runs Text2MIDlet in MicroEmulator without a window and fires its commands as the soft keys do. */
public class Text2MIDletTest {
    private DisplayAccess display;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"Text2MIDlet"});
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        for (int i = 0; i < 100 && display.getCurrentUI() == null; i++) {
            Thread.sleep(50);
        }
    }

    private Form shown() {
        return (Form) display.getCurrent();
    }

    private TextField field() {
        return (TextField) shown().get(0);
    }

    private Command command(String label) {
        for (Object ui : display.getCurrentUI().getCommandsUI()) {
            Command command = ((CommandUI) ui).getCommand();
            if (command.getLabel().equals(label)) {
                return command;
            }
        }
        return null;
    }

    private void fire(String label) {
        display.commandAction(command(label), shown());
    }

    @Test
    public void startShowsDigiBoxWithPhoneField() {
        assertEquals("DigiBox", shown().getTitle());
        assertEquals("Enter symbols: ", field().getLabel());
        assertEquals(TextField.PHONENUMBER, field().getConstraints());
        field().setString("0123456789");
        assertEquals("0123456789", field().getString());
        assertNotNull(command("Выход"));
    }

    @Test
    public void exitEndsTheMIDlet() {
        fire("Выход");
        assertNotEquals("Text2MIDlet", MIDletBridge.getCurrentMIDlet().getClass().getName());
    }
}
