package app.events

/** Posted after the chosen language is stored and applied; the language screen asks for a restart. */
class LanguageChangedEvent
