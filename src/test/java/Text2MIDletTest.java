/*
 * Runs the Text2MIDlet MIDlet in a headless MicroEmulator and checks its screens through the
 * emulator's display access. Before each test it starts the MIDlet and waits for the DigiBox form.
 * Tests fire commands by label, wait for the expected title and read the form's first item as a
 * text field.
 */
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

public class Text2MIDletTest {
    private DisplayAccess display;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"Text2MIDlet"});
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        shows("DigiBox");
    }

    // The display changes screens on its own event thread.
    private void shows(String title) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, until a screen with the wanted title
        // is current; the assert below then reports the actual title.
        for (int i = 0; i < 100 && (shown() == null || !title.equals(shown().getTitle())); i++) {
            Thread.sleep(50);
        }
        assertEquals(title, shown().getTitle());
    }

    private Form shown() {
        return (Form) display.getCurrent();
    }

    private TextField field() {
        // Assumes the text field is always the form's first item.
        return (TextField) shown().get(0);
    }

    private void fire(String label) {
        // Searches the current screen's commands by label; if none matches, nothing is fired and
        // the method returns quietly.
        for (Object ui : display.getCurrentUI().getCommandsUI()) {
            Command command = ((CommandUI) ui).getCommand();
            if (command.getLabel().equals(label)) {
                // Calls commandAction directly, with the current form as the source screen.
                display.commandAction(command, shown());
                return;
            }
        }
    }

    @Test
    public void startShowsDigiBoxWithPhoneField() {
        assertEquals("Enter symbols: ", field().getLabel());
        assertEquals(TextField.PHONENUMBER, field().getConstraints());
    }

    @Test
    public void selectShowsNewPhoneForm() throws Exception {
        fire("Выбрать");
        shows("Это форма");
        assertEquals("Введите телефон: ", field().getLabel());
        assertEquals(TextField.PHONENUMBER, field().getConstraints());
    }

    @Test
    public void backKeepsDigiBoxText() throws Exception {
        Form digiBox = shown();
        field().setString("123");
        fire("Выбрать");
        shows("Это форма");
        fire("Назад");
        shows("DigiBox");
        // Same instance, not a rebuilt form, so the typed text must survive the round trip.
        assertSame(digiBox, shown());
        assertEquals("123", field().getString());
    }

    @Test
    public void exitEndsTheMIDletFromEitherForm() throws Exception {
        fire("Выход");
        assertNotEquals("Text2MIDlet", MIDletBridge.getCurrentMIDlet().getClass().getName());
        // Restarts the MIDlet to check exit from the second form too.
        start();
        fire("Выбрать");
        shows("Это форма");
        fire("Выход");
        assertNotEquals("Text2MIDlet", MIDletBridge.getCurrentMIDlet().getClass().getName());
    }
}
