/*
 * Runs a command through a shell process and collects its standard output.
 */
package com.quavanor.huizhaoquan.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellUtils {

    /** Runs one command in sh (su when isRoot); the exit code and the trimmed standard output. */
    public static CommandResult execCommand(String command, boolean isRoot) {
        try {
            Process process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            try (DataOutputStream in = new DataOutputStream(process.getOutputStream());
                 BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                // Appending exit makes the shell end after the command, which closes standard
                // output and lets the read loop finish.
                in.write((command + "\nexit\n").getBytes());
                in.flush();
                StringBuilder output = new StringBuilder();
                String line;
                while ((line = out.readLine()) != null) {
                    // Lines are joined with single newlines, with no trailing newline.
                    output.append(output.length() == 0 ? "" : "\n").append(line);
                }
                // waitFor runs only after the output has been fully read, so it returns the
                // shell's exit code.
                return new CommandResult(process.waitFor(), output.toString().trim());
            }
        } catch (IOException e) {
            // Any failure gives -1 with null output, so callers must handle a null output.
            return new CommandResult(-1, null);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before returning.
            Thread.currentThread().interrupt();
            return new CommandResult(-1, null);
        }
    }

    public static class CommandResult {
        public final int result;
        public final String output;

        public CommandResult(int result, String output) {
            this.result = result;
            this.output = output;
        }
    }
}
