package net.minecraft.client.renderer;
// Stand-in for Minecraft (stubs/): buffers that renderers write into; flushing draws nothing.

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public void m_109911_() {
        }
    }
}
