package com.bralemex.landlord.android.launcher;

import com.bralemex.landlord.server.Messages;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Not a test: the start command. Starts the app from its launcher under Robolectric against the
 * stand-in server, prints the screen, then takes one action a line from standard input:
 * tap <id-name|text>, type <id-name|hint> <text>, enter <id-name|hint> (the keyboard's action key), link <url>
 * (the web page on screen follows a link), pick <id-name> <entry|index|yyyy-mm-dd> (a wheel or date
 * picker), swipe <id-name|text> left|right (a pager) or up|down (a list dragged by a finger), back, wait <seconds>,
 * push <action> <json>, hold <id-name|text> (a long press), open <activity> [key=value ...] (an explicit intent),
 * restart (the app's process ended and launched again, its storage kept), server version|fail|blacklist ...
 * (the back end's own events), screen, quit. It prints the screen after each action and stops at the end of input.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        System.out.println("[start] stand-in API server at " + Device.SERVER.url());
        Device device = new Device(System.out).launch();
        device.waitFor(0.5);
        device.print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "tap": device.tap(line.trim().substring(4).trim()); break;
                    case "type": device.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "enter": device.enter(line.trim().substring(6).trim()); break;
                    case "link": device.follow(words[1]); break;
                    case "pick": device.pick(words[1], words.length > 2 ? words[2] : "0"); break;
                    case "swipe": device.swipe(words[1], words.length > 2 ? words[2] : "left"); break;
                    case "push": device.push(words[1], words.length > 2 ? words[2] : "{}"); break;
                    case "hold": device.hold(line.trim().substring(5).trim()); break;
                    case "open": device.open(words[1], words.length > 2 ? words[2].split("\\s+") : new String[0]); break;
                    case "server": server(line.trim()); break;
                    case "restart": device.restart().waitFor(0.5); break;
                    case "back": device.back(); break;
                    case "wait": device.waitFor(Double.parseDouble(words[1])); break;
                    case "screen": break;
                    case "quit": return;
                    default: System.out.println("? tap, hold, type, enter, link, pick, swipe, push, open, restart, server, back, wait, screen, quit"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            device.print();
        }
    }

    /** The back end's own events: a newer version (force: a forced one), a user's next answer failing, a blacklist notice (no text: lifted). */
    private static void server(String line) {
        String[] words = line.split("\\s+", 5);
        if ("version".equals(words[1])) {
            Device.SERVER.publishVersion(words[2], words.length > 3 && "force".equals(words[3]) ? 1 : 0);
        } else if ("fail".equals(words[1])) {
            Messages.of(Device.SERVER).failNext(words[2], Integer.parseInt(words[3]), words.length > 4 ? words[4] : "");
        } else if ("blacklist".equals(words[1])) {
            words = line.split("\\s+", 4);
            JsonObject tips = new JsonObject();
            if (words.length > 3) {
                tips.addProperty("tips_black_message", words[3]);
            }
            Messages.of(Device.SERVER).tips(words[2], tips.toString());
        } else {
            throw new IllegalArgumentException("? server version <name> [force], server fail <phone> <code> <message>, server blacklist <phone> [text]");
        }
    }
}
