package unnamed;

/**
 * Formatter of EventLogger's entries; EventLogger builds its JSON entries itself and calls nothing
 * here.
 */
final class LogFormatter {
}
