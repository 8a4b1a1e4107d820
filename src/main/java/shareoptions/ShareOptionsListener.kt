package shareoptions

/**
 * Type of the share sheet's listener slot; nothing the sheet calls on it yet.
 */
interface ShareOptionsListener
