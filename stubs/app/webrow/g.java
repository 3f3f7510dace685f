// Stand-in for the colour picker library's listener (not served by a reachable registry), under
// its obfuscated name: b on a pick, a on dismiss.
package app.webrow;

public interface g {
    void b(int dialogId, int color);

    void a(int dialogId);
}
