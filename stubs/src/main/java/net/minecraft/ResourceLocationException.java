package net.minecraft;
// Stand-in for Minecraft (stubs/): thrown for an id with characters the game does not allow.

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
