/*
 * Registers the Authentic command set with the shared ICCommandProvider machinery. A table maps
 * each command name to a numeric id, and a large family of nested handler classes each bind one of
 * those ids to the provider. Constructing the provider stores it in a static field, and every
 * nested handler reads that field in its constructor, so the provider must exist before any
 * handler is instantiated. Name lookups go through getCommandId, which answers from the local
 * table first and falls back to the superclass for names it does not hold. Most handlers only pass
 * a fixed id to JalnolixActiveXCommandHandler; a few build combo boxes, a radio group or a dynamic
 * submenu, and the two Java handlers at the end open a wizard or save the active editor
 * externally.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICCommandProvider;
import com.jalnolix.eclipseplugin.ICEditor;
import com.jalnolix.eclipseplugin.ICGlobalResourcesActiveConfiguration;
import com.jalnolix.eclipseplugin.ICPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * The table and the nested handlers must stay in step: when an id changes, update both the
 * initCommandsList entry and the handler of the same name, or getCommandId and the handler that
 * runs will report different ids for one command.
 */
public class AuthenticCommandProvider extends ICCommandProvider
{
	/**
	 * Category and name-prefix strings handed to the superclass constructor; the prefix equals the
	 * package name, and the category extends it with ".globalcommands".
	 */
	private static final String CATEGORY_ID = "com.jalnolix.authenticeclipseplugin.globalcommands";
	private static final String COMMAND_NAME_PREFIX_ID = "com.jalnolix.authenticeclipseplugin";
	
	/**
	 * Command name to id table, filled once by initCommandsList and read by getCommandId. As an
	 * instance field it is initialised only after the superclass constructor returns, which is why
	 * it is filled in this class's constructor body. Each key is put once, so no entry overwrites
	 * another.
	 */
	private Map<String, Integer> m_commands = new HashMap<String, Integer>();
	/**
	 * The most recently constructed provider, passed by every nested handler to its superclass. A
	 * second construction replaces it for handlers built afterwards, while handlers built earlier
	 * keep the reference they were given.
	 */
	private static AuthenticCommandProvider m_theCommandProvider;

	/**
	 * Publishes this instance through m_theCommandProvider, then fills the command table. Both
	 * steps must be complete before any nested handler is constructed, since a handler built first
	 * would pass null to its superclass.
	 */
	public AuthenticCommandProvider(ICPlugin plugin)
	{
		super(AuthenticEclipsePlugin.thePlugin, CATEGORY_ID, COMMAND_NAME_PREFIX_ID);
		m_theCommandProvider = this;
		initCommandsList();
	}
	
	/**
	 * Prefixes the given name with "Authentic", so "Bar" becomes "AuthenticBar"; a null baseName
	 * yields "Authenticnull" through Java string concatenation.
	 */
	protected String CB_GetControlEditionName(String baseName)
	{
		return "Authentic" + baseName;
	}
	
	/**
	 * Loads the fixed name to id pairs. Several handlers further down write the same ids as hex
	 * literals, for example 0xe100 for ID_FILE_NEW, which is 57600, the value entered here. Keep
	 * the two in agreement when editing either.
	 */
	protected void initCommandsList() 
	{
		// Entries are listed roughly by name; the order has no effect, because HashMap lookup does
		// not depend on insertion order.
		m_commands.put("IDC_ACTIVATION", 32970);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_ALIGN_CENTER", 32819);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_ALIGN_JUSTIFY", 32821);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_ALIGN_LEFT", 32818);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_ALIGN_RIGHT", 32820);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_COLOR_BACKGROUND", 32830);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_COLOR_FOREGROUND", 32824);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_FONT_FAMILY_COMBO", 32822);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_FONT_SIZE_COMBO", 32823);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_TOGGLEBOLD", 32813);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_TOGGLEITALIC", 32814);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_TOGGLESTRIKETHROUGH", 32816);
		m_commands.put("IDC_AUTHENTICGUI_RICHEDIT_TOGGLEUNDERLINE", 32815);
		m_commands.put("IDC_AUTHENTICGUI_XMLSIGNATURE", 32874);
		m_commands.put("IDC_AUTHENTIC_EDIT_DB", 34035);
		m_commands.put("IDC_AUTHENTIC_NEW_FILE", 34036);
		m_commands.put("IDC_BROWSER_REFRESH", 34046);
		m_commands.put("IDC_BROWSER_USE_OWN_FRAME", 34048);
		m_commands.put("IDC_CHANGE_WORKING_DB_XML_CELL", 32873);
		m_commands.put("IDC_CHECK_FOR_UPDATES", 32973);
		m_commands.put("IDC_CHECK_WELL_FORM", 34049);
		m_commands.put("IDC_COMMAND_REFRESH_DATASOURCE", 36674);
		m_commands.put("IDC_DEFINE_ENTITIES", 32805);
		m_commands.put("IDC_EDIT_FIND_NEXT", 34058);
		m_commands.put("IDC_EDIT_REPEATBACK", 34059);
		m_commands.put("IDC_EDIT_SPS", 34060);
		m_commands.put("IDC_ENCODING", 34061);
		m_commands.put("IDC_GLOBALRESOURCES", 37401);
		m_commands.put("IDC_GLOBALRESOURCESUI_DETAILS_ADDCONFIG", 37423);
		m_commands.put("IDC_GLOBALRESOURCESUI_DETAILS_ADDCONFIGCOPY", 37424);
		m_commands.put("IDC_GLOBALRESOURCESUI_DETAILS_DELETECONFIG", 37425);
		m_commands.put("IDC_HELP_KEYMAPDLG", 32968);
		m_commands.put("IDC_HELP_OPEN_HELP", 32977);
		m_commands.put("IDC_ICPROJECTGUI_ADD_FILES_TO_PROJECT", 37205);
		m_commands.put("IDC_ICPROJECTGUI_ADD_FOLDER_TO_PROJECT", 37210);
		m_commands.put("IDC_ICPROJECTGUI_ADD_URL_TO_PROJECT", 37206);
		m_commands.put("IDC_ICPROJECTGUI_ADD_WEB_LINK_TO_PROJECT", 37245);
		m_commands.put("IDC_ICPROJECTGUI_COLLAPSE_ALL_FOLDERS", 37242);
		m_commands.put("IDC_ICPROJECTGUI_EXPAND_ALL_FOLDERS", 37243);
		m_commands.put("IDC_ICPROJECTGUI_PROJECT_PROPERTIES", 37223);
		m_commands.put("IDC_ICPROJECTGUI_SELECT_ACTIVE_FILE", 37215);
		m_commands.put("IDC_ICXPATHUI_INSERT_BREAKPOINT", 41546);
		m_commands.put("IDC_ICXPATHUI_INSERT_TRACEPOINT", 41547);
		m_commands.put("IDC_ICXPATHUI_PAUSE", 41550);
		m_commands.put("IDC_ICXPATHUI_RUN_TO_CURSOR", 41589);
		m_commands.put("IDC_ICXPATHUI_START", 41539);
		m_commands.put("IDC_ICXPATHUI_STEP_INTO", 41543);
		m_commands.put("IDC_ICXPATHUI_STEP_OUT", 41544);
		m_commands.put("IDC_ICXPATHUI_STEP_OVER", 41545);
		m_commands.put("IDC_ICXPATHUI_STOP", 41542);
		m_commands.put("IDC_MANAGE_SCHEMA_PACKAGES", 32975);
		m_commands.put("IDC_MARKUP_HIDE", 32869);
		m_commands.put("IDC_MARKUP_LARGE", 32870);
		m_commands.put("IDC_MARKUP_MIXED", 32871);
		m_commands.put("IDC_MARKUP_SMALL", 32872);
		m_commands.put("IDC_OPEN_COMPONENTS_PAGE", 32963);
		m_commands.put("IDC_OPEN_HOME_PAGE", 32964);
		m_commands.put("IDC_OPEN_ORDER_PAGE", 32971);
		m_commands.put("IDC_OPEN_SUPPORT_PAGE", 32961);
		m_commands.put("IDC_OPEN_TRAINING_PAGE", 32965);
		m_commands.put("IDC_OUTPUT_DIALOGBARS", 34004);
		m_commands.put("IDC_PREVENT_CONTENT_VIEW_REFRESH", 34102);
		m_commands.put("IDC_PROJECT_ENTRYHELPERS", 34006);
		m_commands.put("IDC_PXF_GENERATE_DOCX", 34286);
		m_commands.put("IDC_PXF_GENERATE_HTML", 34283);
		m_commands.put("IDC_PXF_GENERATE_PDF", 34285);
		m_commands.put("IDC_PXF_GENERATE_RTF", 34284);
		m_commands.put("IDC_PXF_GENERATE_TEXT", 34402);
		m_commands.put("IDC_REGISTRATION", 32972);
		m_commands.put("IDC_ROW_APPEND", 32806);
		m_commands.put("IDC_ROW_DELETE", 32807);
		m_commands.put("IDC_ROW_DUPLICATE", 32808);
		m_commands.put("IDC_ROW_INSERT", 32809);
		m_commands.put("IDC_ROW_MOVE_DOWN", 32810);
		m_commands.put("IDC_ROW_MOVE_UP", 32811);
		m_commands.put("IDC_SHOW_WARNINGS", 34123);
		m_commands.put("IDC_SPELL_CHECK", 34154);
		m_commands.put("IDC_SPELL_OPTIONS", 34155);
		m_commands.put("IDC_SPSGUI_COLLAPSE_EXPAND_MARKUP", 36804);
		m_commands.put("IDC_STEP_BACK", 32958);
		m_commands.put("IDC_STEP_FORWARD", 32957);
		m_commands.put("IDC_THEME_CLASSIC", 32909);
		m_commands.put("IDC_THEME_DARK", 32911);
		m_commands.put("IDC_THEME_LIGHT", 32910);
		m_commands.put("IDC_TRANSFORM_XSL", 34373);
		m_commands.put("IDC_TRANSFORM_XSLFO", 34374);
		m_commands.put("IDC_TRANSFORM_XSL_PARAMS", 33008);
		m_commands.put("IDC_TRUSTED_LOCATIONS", 34288);
		m_commands.put("IDC_VALIDATE", 32954);
		m_commands.put("IDC_VALIDATE_ON_MODIFICATION", 34396);
		m_commands.put("IDC_VIEW_BROWSER", 34176);
		m_commands.put("IDC_VIEW_CONTENT", 34177);
		m_commands.put("IDC_XML_ALIGN_CENTER", 34182);
		m_commands.put("IDC_XML_ALIGN_JUSTIFY", 34183);
		m_commands.put("IDC_XML_ALIGN_LEFT", 34184);
		m_commands.put("IDC_XML_ALIGN_RIGHT", 34185);
		m_commands.put("IDC_XML_DROP_SCHEMA", 36650);
		m_commands.put("IDC_XML_TABLE_ADD_FOOTERROW", 34360);
		m_commands.put("IDC_XML_TABLE_ADD_HEADERROW", 34359);
		m_commands.put("IDC_XML_TABLE_APPEND_COL", 34186);
		m_commands.put("IDC_XML_TABLE_APPEND_ROW", 34187);
		m_commands.put("IDC_XML_TABLE_DELETE", 34188);
		m_commands.put("IDC_XML_TABLE_DELETE_COL", 34189);
		m_commands.put("IDC_XML_TABLE_DELETE_ROW", 34190);
		m_commands.put("IDC_XML_TABLE_EDIT_PROPERTIES", 34191);
		m_commands.put("IDC_XML_TABLE_INSERT", 34192);
		m_commands.put("IDC_XML_TABLE_INSERT_COL", 34193);
		m_commands.put("IDC_XML_TABLE_INSERT_ROW", 34194);
		m_commands.put("IDC_XML_TABLE_JOIN_DOWN", 34195);
		m_commands.put("IDC_XML_TABLE_JOIN_LEFT", 34196);
		m_commands.put("IDC_XML_TABLE_JOIN_RIGHT", 34197);
		m_commands.put("IDC_XML_TABLE_JOIN_UP", 34198);
		m_commands.put("IDC_XML_TABLE_SPLIT_HORZ", 34199);
		m_commands.put("IDC_XML_TABLE_SPLIT_VERT", 34200);
		m_commands.put("IDC_XML_VALIGN_BOTTOM", 34201);
		m_commands.put("IDC_XML_VALIGN_CENTER", 34202);
		m_commands.put("IDC_XML_VALIGN_TOP", 34203);
		m_commands.put("ID_APP_ABOUT_AUTHENTIC", 34005);
		m_commands.put("ID_EDITRESULTDATA", 36646);
		// Entries from 57600 upward are the decimal forms of the hex literals used by the
		// ID_FILE_, ID_EDIT_ and ID_HELP_FINDER handlers; for example, 57632 here is 0xe120 in
		// ID_EDIT_CLEAR.
		m_commands.put("ID_EDIT_CLEAR", 57632);
		m_commands.put("ID_EDIT_COPY", 57634);
		m_commands.put("ID_EDIT_CUT", 57635);
		m_commands.put("ID_EDIT_DROP_DBOBJECT", 36561);
		m_commands.put("ID_EDIT_FIND", 57636);
		m_commands.put("ID_EDIT_PASTE", 57637);
		m_commands.put("ID_EDIT_PROJECT_FIND", 36541);
		m_commands.put("ID_EDIT_PROJECT_FIND_PREVIOUS", 36669);
		m_commands.put("ID_EDIT_PROJECT_REPEAT", 36542);
		m_commands.put("ID_EDIT_REDO", 57644);
		m_commands.put("ID_EDIT_RENAME", 36563);
		m_commands.put("ID_EDIT_REPEAT", 57640);
		m_commands.put("ID_EDIT_REPLACE", 57641);
		m_commands.put("ID_EDIT_SELECT_ALL", 57642);
		m_commands.put("ID_EDIT_UNDO", 57643);
		m_commands.put("ID_FILE_CLOSE", 57602);
		m_commands.put("ID_FILE_NEW", 57600);
		m_commands.put("ID_FILE_OPEN", 57601);
		m_commands.put("ID_FILE_PRINT", 57607);
		m_commands.put("ID_FILE_SAVE", 57603);
		m_commands.put("ID_FILE_SAVE_TO_URL", 34209);
		m_commands.put("ID_FILE_SEND_MAIL", 57612);
		m_commands.put("ID_FILTER", 36566);
		m_commands.put("ID_HELP_FINDER", 57667);
		m_commands.put("ID_ICDBWND_BROWSER_ADD_TO_FAVOURITES", 36570);
		m_commands.put("ID_ICDBWND_BROWSER_SEARCH", 36572);
		m_commands.put("ID_REMOVE_FROM_PROJECT", 36624);
		m_commands.put("ID_RESULTGRID_FINDNEXT", 36671);
		m_commands.put("ID_RESULTGRID_FINDPREV", 36672);
		m_commands.put("ID_RETRIEVE_ALLROWS", 36625);
		m_commands.put("ID_RETRIEVE_FIRSTROWS", 36626);
		m_commands.put("ID_SAVEPROJECT", 36627);
		m_commands.put("ID_SCRIPTFORMEDITOR_COMMENT_INOUT", 39675);
		m_commands.put("ID_SCRIPTFORMEDITOR_DEBUG_MACRO", 39655);
		m_commands.put("ID_SCRIPTFORMEDITOR_DEBUG_MACRO_TLB", 39673);
		m_commands.put("ID_SCRIPTFORMEDITOR_FIND_NEXT", 39601);
		m_commands.put("ID_SCRIPTFORMEDITOR_GOTONEXTBOOKMARK", 39660);
		m_commands.put("ID_SCRIPTFORMEDITOR_GOTOPREVBOOKMARK", 39661);
		m_commands.put("ID_SCRIPTFORMEDITOR_GOTO_BRACE", 39603);
		m_commands.put("ID_SCRIPTFORMEDITOR_GOTO_BRACE_EXTEND", 39604);
		m_commands.put("ID_SCRIPTFORMEDITOR_GOTO_LINE", 39665);
		m_commands.put("ID_SCRIPTFORMEDITOR_REMOVEALLBOOKMARKS", 39663);
		m_commands.put("ID_SCRIPTFORMEDITOR_RENAME", 39676);
		m_commands.put("ID_SCRIPTFORMEDITOR_REPEAT_BACK", 39602);
		m_commands.put("ID_SCRIPTFORMEDITOR_RUN_MACRO", 39654);
		m_commands.put("ID_SCRIPTFORMEDITOR_RUN_MACRO_TLB", 39674);
		m_commands.put("ID_SCRIPTFORMEDITOR_TEST_FORM", 39652);
		m_commands.put("ID_SCRIPTFORMEDITOR_TOGGLE_BOOKMARK", 39664);
		m_commands.put("ID_SOAPDEBUGGER_ENDSESSION", 34411);

	}

	/**
	 * Answers from the local table when the name is a key and otherwise defers to the superclass,
	 * so a local entry shadows any id the superclass holds under the same name. For example,
	 * "ID_EDIT_COPY" returns 57634 here, while "AuthenticCopy", which is not a key, goes to
	 * super.getCommandId. A null name is never a key here, so it is passed on to the superclass as
	 * well.
	 */
	@Override
	public int getCommandId(String commandName) 
	{
		// containsKey guards the get because get returns a null Integer for a missing key, and
		// unboxing that to int would throw NullPointerException.
		if (m_commands.containsKey(commandName))
			return m_commands.get(commandName);
		else
			return super.getCommandId(commandName);
	}

	
	/**
	 * Each handler below binds one fixed id to the shared provider by passing m_theCommandProvider
	 * and that id to its superclass, and declares no fields of its own; 34176 here matches the
	 * IDC_VIEW_BROWSER table entry, and 34177 in the next handler matches IDC_VIEW_CONTENT.
	 */
	public static class IDC_VIEW_BROWSER extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_VIEW_BROWSER() {
			super(m_theCommandProvider, 34176);
		}
	}
	public static class IDC_VIEW_CONTENT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_VIEW_CONTENT() {
			super(m_theCommandProvider, 34177);
		}
	}

	/**
	 * The four markup handlers use 32869 to 32872: HIDE 32869, LARGE 32870, MIXED 32871 and SMALL
	 * 32872, the same values the table lists, though the classes are declared in a different
	 * order.
	 */
	public static class IDC_MARKUP_SMALL extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_MARKUP_SMALL() {
			super(m_theCommandProvider, 32872);
		}
	}

	public static class IDC_MARKUP_HIDE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_MARKUP_HIDE() {
			super(m_theCommandProvider, 32869);
		}
	}

	public static class IDC_MARKUP_MIXED extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_MARKUP_MIXED() {
			super(m_theCommandProvider, 32871);
		}
	}

	public static class IDC_MARKUP_LARGE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_MARKUP_LARGE() {
			super(m_theCommandProvider, 32870);
		}
	}

	/**
	 * 34006 here and 34005 in ID_APP_ABOUT_AUTHENTIC are adjacent ids that match their table
	 * entries.
	 */
	public static class IDC_PROJECT_ENTRYHELPERS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_PROJECT_ENTRYHELPERS() {
			super(m_theCommandProvider, 34006);
		}
	}
	public static class ID_APP_ABOUT_AUTHENTIC extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_APP_ABOUT_AUTHENTIC() {
			super(m_theCommandProvider, 34005);
		}
	}

	/**
	 * STEP_BACK uses 32958 and STEP_FORWARD uses 32957, so back carries the higher id; copy ids
	 * from the table rather than inferring them from neighbours.
	 */
	public static class IDC_STEP_BACK extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_STEP_BACK() {
			super(m_theCommandProvider, 32958);
		}
	}
	public static class IDC_STEP_FORWARD extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_STEP_FORWARD() {
			super(m_theCommandProvider, 32957);
		}
	}
	public static class IDC_ENCODING extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_ENCODING() {
			super(m_theCommandProvider, 34061);
		}
	}
	/**
	 * 32874 matches the IDC_AUTHENTICGUI_XMLSIGNATURE table entry, which sits next to
	 * IDC_CHANGE_WORKING_DB_XML_CELL at 32873.
	 */
	public static class IDC_AUTHENTICGUI_XMLSIGNATURE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_XMLSIGNATURE() {
			super(m_theCommandProvider, 32874);
		}
	}
	
	/**
	 * EDIT_DB 34035 and NEW_FILE 34036 are consecutive and match the IDC_AUTHENTIC_ table entries.
	 */
	public static class IDC_AUTHENTIC_EDIT_DB extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTIC_EDIT_DB() {
			super(m_theCommandProvider, 34035);
		}
	}

	public static class IDC_AUTHENTIC_NEW_FILE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTIC_NEW_FILE() {
			super(m_theCommandProvider, 34036);
		}
	}

	/**
	 * 0xe100 equals 57600 (14 × 4096 + 1 × 256), the value the table stores for ID_FILE_NEW, so
	 * getCommandId("ID_FILE_NEW") and this handler agree.
	 */
	public static class ID_FILE_NEW extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_FILE_NEW() {
			super(m_theCommandProvider, 0xe100);
		}
	}

	/**
	 * 0xe101 is 57601, matching the ID_FILE_OPEN table entry.
	 */
	public static class ID_FILE_OPEN extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_FILE_OPEN() {
			super(m_theCommandProvider, 0xe101);
		}
	}
	public static class IDC_CHECK_FOR_UPDATES extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_CHECK_FOR_UPDATES() {
			super(m_theCommandProvider, 32973);
		}
	}
	/**
	 * 0xe102 is 57602, matching ID_FILE_CLOSE in the table.
	 */
	public static class ID_FILE_CLOSE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_FILE_CLOSE() {
			super(m_theCommandProvider, 0xe102);
		}
	}
	/**
	 * 0xe103 is 57603, matching ID_FILE_SAVE in the table.
	 */
	public static class ID_FILE_SAVE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_FILE_SAVE() {
			super(m_theCommandProvider, 0xe103);
		}
	}

	/**
	 * 0xe107 is 57607, matching ID_FILE_PRINT in the table.
	 */
	public static class ID_FILE_PRINT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_FILE_PRINT() {
			super(m_theCommandProvider, 0xe107);
		}
	}
	/**
	 * 0xe143 is 57600 plus 0x43 (67), that is 57667, matching ID_HELP_FINDER in the table.
	 */
	public static class ID_HELP_FINDER extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_HELP_FINDER() {
			super(m_theCommandProvider, 0xe143);
		}
	}
	public static class IDC_TRUSTED_LOCATIONS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_TRUSTED_LOCATIONS() {
			super(m_theCommandProvider, 34288);
		}
	}
	/**
	 * The five generate handlers use 34283 (HTML), 34284 (RTF), 34285 (PDF), 34286 (DOCX) and
	 * 34402 (TEXT); TEXT lies outside the contiguous run, so do not extend the sequence when
	 * adding a format.
	 */
	public static class IDC_PXF_GENERATE_HTML extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_PXF_GENERATE_HTML() {
			super(m_theCommandProvider, 34283);
		}
	}
	public static class IDC_PXF_GENERATE_RTF extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_PXF_GENERATE_RTF() {
			super(m_theCommandProvider, 34284);
		}
	}

	public static class IDC_PXF_GENERATE_PDF extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_PXF_GENERATE_PDF() {
			super(m_theCommandProvider, 34285);
		}
	}
	public static class IDC_PXF_GENERATE_DOCX extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_PXF_GENERATE_DOCX() {
			super(m_theCommandProvider, 34286);
		}
	}
	public static class IDC_PXF_GENERATE_TEXT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_PXF_GENERATE_TEXT() {
			super(m_theCommandProvider, 34402);
		}
	}
	/**
	 * 34209 matches ID_FILE_SAVE_TO_URL in the table; unlike the other ID_FILE_ handlers it is
	 * written in decimal and lies outside the 57600 range.
	 */
	public static class ID_FILE_SAVE_TO_URL extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_FILE_SAVE_TO_URL() {
			super(m_theCommandProvider, 34209);
		}
	}
	
	public static class IDC_XML_DROP_SCHEMA extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_XML_DROP_SCHEMA() {
			super(m_theCommandProvider, 36650);
		}
	}

	public static class IDC_CHANGE_WORKING_DB_XML_CELL extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_CHANGE_WORKING_DB_XML_CELL() {
			super(m_theCommandProvider, 32873);
		}
	}

	/**
	 * 0xe10c is 57600 plus 12, that is 57612, matching ID_FILE_SEND_MAIL in the table.
	 */
	public static class ID_FILE_SEND_MAIL extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_FILE_SEND_MAIL() {
			super(m_theCommandProvider, 0xe10c);
		}
	}

	public static class IDC_VALIDATE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_VALIDATE() {
			super(m_theCommandProvider, 32954);
		}
	}

	/**
	 * The open-page handlers use 32964 (HOME), 32961 (SUPPORT) and 32963 (COMPONENTS); TRAINING
	 * 32965 and ORDER 32971 are declared much further down.
	 */
	public static class IDC_OPEN_HOME_PAGE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_OPEN_HOME_PAGE() {
			super(m_theCommandProvider, 32964);
		}
	}
	public static class IDC_OPEN_SUPPORT_PAGE  extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_OPEN_SUPPORT_PAGE() {
			super(m_theCommandProvider, 32961);
		}
	}

	public static class IDC_OPEN_COMPONENTS_PAGE  extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_OPEN_COMPONENTS_PAGE() {
			super(m_theCommandProvider, 32963);
		}
	}
	public static class IDC_OUTPUT_DIALOGBARS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_OUTPUT_DIALOGBARS() {
			super(m_theCommandProvider, 34004);
		}
	}

	/**
	 * RETRIEVE_ALLROWS 36625 and RETRIEVE_FIRSTROWS 36626 sit between ID_REMOVE_FROM_PROJECT 36624
	 * and ID_SAVEPROJECT 36627 in id order.
	 */
	public static class ID_RETRIEVE_ALLROWS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_RETRIEVE_ALLROWS() {
			super(m_theCommandProvider, 36625);
		}
	}

	public static class ID_RETRIEVE_FIRSTROWS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_RETRIEVE_FIRSTROWS() {
			super(m_theCommandProvider, 36626);
		}
	}
	public static class ID_EDITRESULTDATA extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_EDITRESULTDATA() {
			super(m_theCommandProvider, 36646);
		}
	}
	

	public static class ID_SAVEPROJECT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_SAVEPROJECT() {
			super(m_theCommandProvider, 36627);
		}
	}

	public static class ID_REMOVE_FROM_PROJECT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_REMOVE_FROM_PROJECT() {
			super(m_theCommandProvider, 36624);
		}
	}
	public static class ID_FILTER extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_FILTER() {
			super(m_theCommandProvider, 36566);
		}
	}

	public static class ID_EDIT_DROP_DBOBJECT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_EDIT_DROP_DBOBJECT() {
			super(m_theCommandProvider, 36561);
		}
	}

	public static class ID_EDIT_RENAME extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_EDIT_RENAME() {
			super(m_theCommandProvider, 36563);
		}
	}

	public static class ID_ICDBWND_BROWSER_ADD_TO_FAVOURITES extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_ICDBWND_BROWSER_ADD_TO_FAVOURITES() {
			super(m_theCommandProvider, 36570);
		}
	}

	public static class ID_ICDBWND_BROWSER_SEARCH extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_ICDBWND_BROWSER_SEARCH() {
			super(m_theCommandProvider, 36572);
		}
	}


	/**
	 * REFRESH 34046 and USE_OWN_FRAME 34048 are not consecutive; both match their IDC_BROWSER_
	 * table entries.
	 */
	public static class IDC_BROWSER_REFRESH extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_BROWSER_REFRESH() {
			super(m_theCommandProvider, 34046);
		}
	}

	public static class IDC_BROWSER_USE_OWN_FRAME extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_BROWSER_USE_OWN_FRAME() {
			super(m_theCommandProvider, 34048);
		}
	}
	public static class IDC_COMMAND_REFRESH_DATASOURCE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_COMMAND_REFRESH_DATASOURCE() {
			super(m_theCommandProvider, 36674);
		}
	}
	
	/**
	 * PROJECT_FIND 36541 and PROJECT_REPEAT 36542 are adjacent, while PROJECT_FIND_PREVIOUS uses
	 * 36669, far from them.
	 */
	public static class ID_EDIT_PROJECT_FIND extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_EDIT_PROJECT_FIND() {
			super(m_theCommandProvider, 36541);
		}
	}

	public static class ID_EDIT_PROJECT_REPEAT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_EDIT_PROJECT_REPEAT() {
			super(m_theCommandProvider, 36542);
		}
	}

	public static class ID_EDIT_PROJECT_FIND_PREVIOUS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_EDIT_PROJECT_FIND_PREVIOUS() {
			super(m_theCommandProvider, 36669);
		}
	}
	
	/**
	 * Result grid search uses FINDNEXT 36671 and FINDPREV 36672.
	 */
	public static class ID_RESULTGRID_FINDNEXT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_RESULTGRID_FINDNEXT() {
			super(m_theCommandProvider, 36671);
		}
	}

	public static class ID_RESULTGRID_FINDPREV extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_RESULTGRID_FINDPREV() {
			super(m_theCommandProvider, 36672);
		}
	}

	/**
	 * IDC_ROW_APPEND through IDC_ROW_MOVE_UP use the consecutive ids 32806 to 32811 in the order
	 * they are declared, matching the table.
	 */
	public static class IDC_ROW_APPEND extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_ROW_APPEND() {
			super(m_theCommandProvider, 32806);
		}
	}
	public static class IDC_ROW_DELETE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_ROW_DELETE() {
			super(m_theCommandProvider, 32807);
		}
	}

	public static class IDC_ROW_DUPLICATE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_ROW_DUPLICATE() {
			super(m_theCommandProvider, 32808);
		}
	}
	public static class IDC_ROW_INSERT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_ROW_INSERT() {
			super(m_theCommandProvider, 32809);
		}
	}
	public static class IDC_ROW_MOVE_DOWN extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_ROW_MOVE_DOWN() {
			super(m_theCommandProvider, 32810);
		}
	}
	public static class IDC_ROW_MOVE_UP extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_ROW_MOVE_UP() {
			super(m_theCommandProvider, 32811);
		}
	}
	public static class IDC_DEFINE_ENTITIES extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_DEFINE_ENTITIES() {
			super(m_theCommandProvider, 32805);
		}
	}
	
	public static class IDC_SHOW_WARNINGS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_SHOW_WARNINGS() {
			super(m_theCommandProvider, 34123);
		}
	}
	public static class IDC_PREVENT_CONTENT_VIEW_REFRESH extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_PREVENT_CONTENT_VIEW_REFRESH() {
			super(m_theCommandProvider, 34102);
		}
	}
	
	/**
	 * ID_EDIT_FIND and ID_EDIT_REPLACE write their ids in decimal; 57636 and 57641 are the table
	 * values for these names, and 57641 is 0xe129.
	 */
	public static class ID_EDIT_FIND extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_EDIT_FIND() {
			super(m_theCommandProvider, 57636);
		}
	}

	public static class ID_EDIT_REPLACE extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_EDIT_REPLACE() {
			super(m_theCommandProvider, 57641);
		}
	}
	public static class IDC_EDIT_FIND_NEXT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_EDIT_FIND_NEXT() {
			super(m_theCommandProvider, 34058);
		}
	}
	
	public static class IDC_EDIT_REPEATBACK extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_EDIT_REPEATBACK() {
			super(m_theCommandProvider, 34059);
		}
	}

	public static class IDC_EDIT_SPS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_EDIT_SPS() {
			super(m_theCommandProvider, 34060);
		}
	}
	/**
	 * SPELL_OPTIONS 34155 is declared before SPELL_CHECK 34154, so the declaration order does not
	 * follow the ids.
	 */
	public static class IDC_SPELL_OPTIONS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_SPELL_OPTIONS() {
			super(m_theCommandProvider, 34155);
		}
	}
	public static class IDC_SPELL_CHECK extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_SPELL_CHECK() {
			super(m_theCommandProvider, 34154);
		}
	}
	
	/**
	 * TRANSFORM_XSL 34373 and TRANSFORM_XSLFO 34374 are adjacent, while TRANSFORM_XSL_PARAMS uses
	 * 33008, well outside that range.
	 */
	public static class IDC_TRANSFORM_XSL extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_TRANSFORM_XSL() {
			super(m_theCommandProvider, 34373);
		}
	}
	
	public static class IDC_TRANSFORM_XSL_PARAMS extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_TRANSFORM_XSL_PARAMS() {
			super(m_theCommandProvider, 33008);
		}
	}
	
	public static class IDC_TRANSFORM_XSLFO extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_TRANSFORM_XSLFO() {
			super(m_theCommandProvider, 34374);
		}
	}
	
	/**
	 * The classes are declared top, bottom, center, but the ids run bottom 34201, center 34202 and
	 * top 34203, so take each id from the table rather than from the neighbouring class.
	 */
	public static class IDC_XML_VALIGN_TOP extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_XML_VALIGN_TOP() {
			super(m_theCommandProvider, 34203);
		}
	}
	public static class IDC_XML_VALIGN_BOTTOM extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_XML_VALIGN_BOTTOM() {
			super(m_theCommandProvider, 34201);
		}
	}
	public static class IDC_XML_VALIGN_CENTER extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_XML_VALIGN_CENTER() {
			super(m_theCommandProvider, 34202);
		}
	}
	/**
	 * Horizontal alignment ids 34182 to 34185 follow the alphabetical order of the suffixes:
	 * CENTER, JUSTIFY, LEFT, RIGHT.
	 */
	public static class IDC_XML_ALIGN_CENTER extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_XML_ALIGN_CENTER() {
			super(m_theCommandProvider, 34182);
		}
	}
	public static class IDC_XML_ALIGN_JUSTIFY extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_XML_ALIGN_JUSTIFY() {
			super(m_theCommandProvider, 34183);
		}
	}
	public static class IDC_XML_ALIGN_LEFT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_XML_ALIGN_LEFT() {
			super(m_theCommandProvider, 34184);
		}
	}
	public static class IDC_XML_ALIGN_RIGHT extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public IDC_XML_ALIGN_RIGHT() {
			super(m_theCommandProvider, 34185);
		}
	}
	/**
	 * This handler and the ones that follow name the inherited JalnolixActiveXCommandHandler without
	 * the ICCommandProvider qualifier. It is the same type as the one the earlier handlers name.
	 */
	public static class ID_EDIT_CUT extends JalnolixActiveXCommandHandler
	{
		/**
		 * 0xe123 is 57635, matching ID_EDIT_CUT in the table.
		 */
		public ID_EDIT_CUT() {
			super(m_theCommandProvider, 0xe123);
		}
	}

	/**
	 * 0xe122 is 57634, matching ID_EDIT_COPY in the table.
	 */
	public static class ID_EDIT_COPY extends JalnolixActiveXCommandHandler
	{
		public ID_EDIT_COPY() {
			super(m_theCommandProvider, 0xe122);
		}
	}
	/**
	 * 0xe120 is 57632, matching ID_EDIT_CLEAR in the table.
	 */
	public static class ID_EDIT_CLEAR extends JalnolixActiveXCommandHandler
	{
		public ID_EDIT_CLEAR() {
			super(m_theCommandProvider, 0xe120);
		}
	}
	
	/**
	 * 0xe125 is 57637, matching ID_EDIT_PASTE in the table.
	 */
	public static class ID_EDIT_PASTE extends JalnolixActiveXCommandHandler
	{
		public ID_EDIT_PASTE() {
			super(m_theCommandProvider, 0xe125);
		}
	}
	/**
	 * 0xe12c is 57644, matching ID_EDIT_REDO in the table.
	 */
	public static class ID_EDIT_REDO extends JalnolixActiveXCommandHandler
	{
		public ID_EDIT_REDO() {
			super(m_theCommandProvider, 0xe12c);
		}
	}
	/**
	 * 0xe12b is 57643, matching ID_EDIT_UNDO in the table.
	 */
	public static class ID_EDIT_UNDO extends JalnolixActiveXCommandHandler
	{
		public ID_EDIT_UNDO() {
			super(m_theCommandProvider, 0xe12b);
		}
	}
	/**
	 * 0xe128 is 57640, matching ID_EDIT_REPEAT in the table.
	 */
	public static class ID_EDIT_REPEAT extends JalnolixActiveXCommandHandler
	{
		public ID_EDIT_REPEAT() {
			super(m_theCommandProvider, 0xe128);
		}
	}

	/**
	 * 0xe12a is 57642, matching ID_EDIT_SELECT_ALL in the table.
	 */
	public static class ID_EDIT_SELECT_ALL extends JalnolixActiveXCommandHandler
	{
		public ID_EDIT_SELECT_ALL() {
			super(m_theCommandProvider, 0xe12a);
		}
	}
	
	/**
	 * 34411 matches the ID_SOAPDEBUGGER_ENDSESSION table entry.
	 */
	public static class ID_SOAPDEBUGGER_ENDSESSION extends ICCommandProvider.JalnolixActiveXCommandHandler
	{
		public ID_SOAPDEBUGGER_ENDSESSION() {
			super(m_theCommandProvider, 34411);
		}
	}

	/**
	 * The font family and font size combos share the toolbar combo base class and differ in the
	 * third constructor argument, true for family and false for size; what that flag controls is
	 * defined in JalnolixActiveXToolbarComboBox. Their ids, 32822 and 32823, are also table
	 * entries.
	 */
	public static class IDC_AUTHENTICGUI_RICHEDIT_FONT_FAMILY_COMBO extends JalnolixActiveXToolbarComboBox
	{
		public IDC_AUTHENTICGUI_RICHEDIT_FONT_FAMILY_COMBO() {
			super(m_theCommandProvider, 32822, true);
		}
	}
	public static class IDC_AUTHENTICGUI_RICHEDIT_FONT_SIZE_COMBO extends JalnolixActiveXToolbarComboBox
	{
		public IDC_AUTHENTICGUI_RICHEDIT_FONT_SIZE_COMBO() {
			super(m_theCommandProvider, 32823, false);
		}
	}
	/**
	 * The toggles are declared in id order: bold 32813, italic 32814, underline 32815 and
	 * strikethrough 32816; 32817 is not used by any entry.
	 */
	public static class IDC_AUTHENTICGUI_RICHEDIT_TOGGLEBOLD extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_TOGGLEBOLD() {
			super(m_theCommandProvider, 32813);
		}
	}

	public static class IDC_AUTHENTICGUI_RICHEDIT_TOGGLEITALIC extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_TOGGLEITALIC() {
			super(m_theCommandProvider, 32814);
		}
	}


	public static class IDC_AUTHENTICGUI_RICHEDIT_TOGGLEUNDERLINE extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_TOGGLEUNDERLINE() {
			super(m_theCommandProvider, 32815);
		}
	}


	public static class IDC_AUTHENTICGUI_RICHEDIT_TOGGLESTRIKETHROUGH extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_TOGGLESTRIKETHROUGH() {
			super(m_theCommandProvider, 32816);
		}
	}


	/**
	 * Rich edit alignment runs left 32818, center 32819, right 32820 and justify 32821, in
	 * declaration order.
	 */
	public static class IDC_AUTHENTICGUI_RICHEDIT_ALIGN_LEFT extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_ALIGN_LEFT() {
			super(m_theCommandProvider, 32818);
		}
	}

	public static class IDC_AUTHENTICGUI_RICHEDIT_ALIGN_CENTER extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_ALIGN_CENTER() {
			super(m_theCommandProvider, 32819);
		}
	}

	public static class IDC_AUTHENTICGUI_RICHEDIT_ALIGN_RIGHT extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_ALIGN_RIGHT() {
			super(m_theCommandProvider, 32820);
		}
	}

	public static class IDC_AUTHENTICGUI_RICHEDIT_ALIGN_JUSTIFY extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_ALIGN_JUSTIFY() {
			super(m_theCommandProvider, 32821);
		}
	}

	
	/**
	 * FOREGROUND uses 32824 but BACKGROUND uses 32830, so the two colour ids are not adjacent.
	 */
	public static class IDC_AUTHENTICGUI_RICHEDIT_COLOR_FOREGROUND extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_COLOR_FOREGROUND() {
			super(m_theCommandProvider, 32824);
		}
	}

	public static class IDC_AUTHENTICGUI_RICHEDIT_COLOR_BACKGROUND extends JalnolixActiveXCommandHandler
	{
		public IDC_AUTHENTICGUI_RICHEDIT_COLOR_BACKGROUND() {
			super(m_theCommandProvider, 32830);
		}
	}
	/**
	 * CHECK_WELL_FORM 34049 and VALIDATE_ON_MODIFICATION 34396 match their table entries; plain
	 * IDC_VALIDATE uses 32954.
	 */
	public static class IDC_CHECK_WELL_FORM extends JalnolixActiveXCommandHandler
	{
		public IDC_CHECK_WELL_FORM() {
			super(m_theCommandProvider, 34049);
		}
	}
	public static class IDC_VALIDATE_ON_MODIFICATION extends JalnolixActiveXCommandHandler
	{
		public IDC_VALIDATE_ON_MODIFICATION() {
			super(m_theCommandProvider, 34396);
		}
	}
	
	/**
	 * Table-editing ids 34186 to 34200 are assigned in alphabetical order of the suffix
	 * (APPEND_COL, APPEND_ROW, DELETE, DELETE_COL, DELETE_ROW, EDIT_PROPERTIES, INSERT…), while
	 * the classes are declared in a different order; for example, DELETE_ROW (34190) precedes
	 * DELETE (34188).
	 */
	public static class IDC_XML_TABLE_APPEND_COL extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_APPEND_COL() {
			super(m_theCommandProvider, 34186);
		}
	}


	public static class IDC_XML_TABLE_APPEND_ROW extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_APPEND_ROW() {
			super(m_theCommandProvider, 34187);
		}
	}

	public static class IDC_XML_TABLE_DELETE_ROW extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_DELETE_ROW() {
			super(m_theCommandProvider, 34190);
		}
	}

	public static class IDC_XML_TABLE_DELETE extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_DELETE() {
			super(m_theCommandProvider, 34188);
		}
	}

	public static class IDC_XML_TABLE_DELETE_COL extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_DELETE_COL() {
			super(m_theCommandProvider, 34189);
		}
	}

	public static class IDC_XML_TABLE_EDIT_PROPERTIES extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_EDIT_PROPERTIES() {
			super(m_theCommandProvider, 34191);
		}
	}

	
	public static class IDC_XML_TABLE_INSERT extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_INSERT() {
			super(m_theCommandProvider, 34192);
		}
	}

	
	public static class IDC_XML_TABLE_INSERT_COL extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_INSERT_COL() {
			super(m_theCommandProvider, 34193);
		}
	}

	public static class IDC_XML_TABLE_INSERT_ROW extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_INSERT_ROW() {
			super(m_theCommandProvider, 34194);
		}
	}

	public static class IDC_XML_TABLE_JOIN_RIGHT extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_JOIN_RIGHT() {
			super(m_theCommandProvider, 34197);
		}
	}

	
	public static class IDC_XML_TABLE_JOIN_DOWN extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_JOIN_DOWN() {
			super(m_theCommandProvider, 34195);
		}
	}

	public static class IDC_XML_TABLE_JOIN_LEFT extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_JOIN_LEFT() {
			super(m_theCommandProvider, 34196);
		}
	}

	public static class IDC_XML_TABLE_JOIN_UP extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_JOIN_UP() {
			super(m_theCommandProvider, 34198);
		}
	}
	
	public static class IDC_XML_TABLE_SPLIT_VERT extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_SPLIT_VERT() {
			super(m_theCommandProvider, 34200);
		}
	}

	public static class IDC_XML_TABLE_SPLIT_HORZ extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_SPLIT_HORZ() {
			super(m_theCommandProvider, 34199);
		}
	}

	/**
	 * Header and footer rows use 34359 and 34360, outside the 34186 to 34200 run of the other
	 * table commands.
	 */
	public static class IDC_XML_TABLE_ADD_HEADERROW extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_ADD_HEADERROW() {
			super(m_theCommandProvider, 34359);
		}
	}
	public static class IDC_XML_TABLE_ADD_FOOTERROW extends JalnolixActiveXCommandHandler
	{
		public IDC_XML_TABLE_ADD_FOOTERROW() {
			super(m_theCommandProvider, 34360);
		}
	}
	
	/**
	 * Each script form editor handler uses the id that the ID_SCRIPTFORMEDITOR_ table entry of the
	 * same name holds, within 39601 to 39676; the bookmark ids run backwards, with NEXT 39660 and
	 * PREV 39661.
	 */
	public static class ID_SCRIPTFORMEDITOR_RUN_MACRO extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_RUN_MACRO() {
			super(m_theCommandProvider, 39654);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_DEBUG_MACRO extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_DEBUG_MACRO() {
			super(m_theCommandProvider, 39655);
		}
	}
	
	public static class ID_SCRIPTFORMEDITOR_TEST_FORM extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_TEST_FORM() {
			super(m_theCommandProvider, 39652);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_FIND_NEXT extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_FIND_NEXT() {
			super(m_theCommandProvider, 39601);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_REPEAT_BACK extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_REPEAT_BACK() {
			super(m_theCommandProvider, 39602);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_GOTO_BRACE extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_GOTO_BRACE() {
			super(m_theCommandProvider, 39603);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_GOTO_BRACE_EXTEND extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_GOTO_BRACE_EXTEND() {
			super(m_theCommandProvider, 39604);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_GOTO_LINE extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_GOTO_LINE() {
			super(m_theCommandProvider, 39665);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_TOGGLE_BOOKMARK extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_TOGGLE_BOOKMARK() {
			super(m_theCommandProvider, 39664);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_REMOVEALLBOOKMARKS extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_REMOVEALLBOOKMARKS() {
			super(m_theCommandProvider, 39663);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_GOTOPREVBOOKMARK extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_GOTOPREVBOOKMARK() {
			super(m_theCommandProvider, 39661);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_GOTONEXTBOOKMARK extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_GOTONEXTBOOKMARK() {
			super(m_theCommandProvider, 39660);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_DEBUG_MACRO_TLB extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_DEBUG_MACRO_TLB() {
			super(m_theCommandProvider, 39673);
		}
	}
	
	public static class ID_SCRIPTFORMEDITOR_RUN_MACRO_TLB extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_RUN_MACRO_TLB() {
			super(m_theCommandProvider, 39674);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_RENAME extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_RENAME() {
			super(m_theCommandProvider, 39676);
		}
	}
	public static class ID_SCRIPTFORMEDITOR_COMMENT_INOUT extends JalnolixActiveXCommandHandler
	{
		public ID_SCRIPTFORMEDITOR_COMMENT_INOUT() {
			super(m_theCommandProvider, 39675);
		}
	}
	/**
	 * KEYMAPDLG 32968 and OPEN_HELP 32977 match their IDC_HELP_ table entries.
	 */
	public static class IDC_HELP_KEYMAPDLG extends JalnolixActiveXCommandHandler
	{
		public IDC_HELP_KEYMAPDLG() {
			super(m_theCommandProvider, 32968);
		}
	}
	public static class IDC_HELP_OPEN_HELP extends JalnolixActiveXCommandHandler
	{
		public IDC_HELP_OPEN_HELP() {
			super(m_theCommandProvider, 32977);
		}
	}
	/**
	 * ACTIVATION 32970, ORDER_PAGE 32971 and REGISTRATION 32972 are consecutive, while
	 * TRAINING_PAGE uses 32965.
	 */
	public static class IDC_ACTIVATION extends JalnolixActiveXCommandHandler
	{
		public IDC_ACTIVATION() {
			super(m_theCommandProvider, 32970);
		}
	}
	
	public static class IDC_OPEN_TRAINING_PAGE extends JalnolixActiveXCommandHandler
	{
		public IDC_OPEN_TRAINING_PAGE() {
			super(m_theCommandProvider, 32965);
		}
	}
	public static class IDC_OPEN_ORDER_PAGE extends JalnolixActiveXCommandHandler
	{
		public IDC_OPEN_ORDER_PAGE() {
			super(m_theCommandProvider, 32971);
		}
	}
	public static class IDC_REGISTRATION extends JalnolixActiveXCommandHandler
	{
		public IDC_REGISTRATION() {
			super(m_theCommandProvider, 32972);
		}
	}
	public static class IDC_MANAGE_SCHEMA_PACKAGES extends JalnolixActiveXCommandHandler
	{
		public IDC_MANAGE_SCHEMA_PACKAGES() {
			super(m_theCommandProvider, 32975);
		}
	}
	public static class IDC_SPSGUI_COLLAPSE_EXPAND_MARKUP extends JalnolixActiveXCommandHandler
	{
		public IDC_SPSGUI_COLLAPSE_EXPAND_MARKUP() {
			super(m_theCommandProvider, 36804);
		}
	}

	/**
	 * Groups the three theme commands under the string id "com.jalnolix.authentic.action.theme";
	 * each addCommand pairs a name with the id the table holds for it. Dark is 32911 and light is
	 * 32910, so the ids do not follow the order of the calls.
	 */
	public static class RadioCommands_theme extends JalnolixActiveXRadioCommandGroup
	{
		public RadioCommands_theme() {
			super(m_theCommandProvider, "com.jalnolix.authentic.action.theme");
			this.addCommand("IDC_THEME_CLASSIC", 32909);
			this.addCommand("IDC_THEME_DARK", 32911);
			this.addCommand("IDC_THEME_LIGHT", 32910);
		}
	}
	/**
	 * XPath debugger ids: START 41539, STOP 41542, STEP_INTO to STEP_OVER 41543 to 41545,
	 * breakpoint and tracepoint 41546 and 41547, PAUSE 41550 and RUN_TO_CURSOR 41589.
	 */
	public static class IDC_ICXPATHUI_INSERT_BREAKPOINT extends JalnolixActiveXCommandHandler {
		public IDC_ICXPATHUI_INSERT_BREAKPOINT() {
			super(m_theCommandProvider, 41546);
		}
	}

	public static class IDC_ICXPATHUI_INSERT_TRACEPOINT extends JalnolixActiveXCommandHandler {
		public IDC_ICXPATHUI_INSERT_TRACEPOINT() {
			super(m_theCommandProvider, 41547);
		}
	}

	public static class IDC_ICXPATHUI_PAUSE extends JalnolixActiveXCommandHandler {
		public IDC_ICXPATHUI_PAUSE() {
			super(m_theCommandProvider, 41550);
		}
	}

	public static class IDC_ICXPATHUI_RUN_TO_CURSOR extends JalnolixActiveXCommandHandler {
		public IDC_ICXPATHUI_RUN_TO_CURSOR() {
			super(m_theCommandProvider, 41589);
		}
	}

	public static class IDC_ICXPATHUI_START extends JalnolixActiveXCommandHandler {
		public IDC_ICXPATHUI_START() {
			super(m_theCommandProvider, 41539);
		}
	}

	public static class IDC_ICXPATHUI_STEP_INTO extends JalnolixActiveXCommandHandler {
		public IDC_ICXPATHUI_STEP_INTO() {
			super(m_theCommandProvider, 41543);
		}
	}

	public static class IDC_ICXPATHUI_STEP_OUT extends JalnolixActiveXCommandHandler {
		public IDC_ICXPATHUI_STEP_OUT() {
			super(m_theCommandProvider, 41544);
		}
	}

	public static class IDC_ICXPATHUI_STEP_OVER extends JalnolixActiveXCommandHandler {
		public IDC_ICXPATHUI_STEP_OVER() {
			super(m_theCommandProvider, 41545);
		}
	}

	public static class IDC_ICXPATHUI_STOP extends JalnolixActiveXCommandHandler {
		public IDC_ICXPATHUI_STOP() {
			super(m_theCommandProvider, 41542);
		}
	}
	
	/**
	 * Project handlers use ids in 37205 to 37245, each matching the IDC_ICPROJECTGUI_ table entry
	 * of the same name.
	 */
	public static class IDC_ICPROJECTGUI_ADD_FILES_TO_PROJECT extends JalnolixActiveXCommandHandler {
		public IDC_ICPROJECTGUI_ADD_FILES_TO_PROJECT() {
			super(m_theCommandProvider, 37205);
		}
	}

	public static class IDC_ICPROJECTGUI_ADD_FOLDER_TO_PROJECT extends JalnolixActiveXCommandHandler {
		public IDC_ICPROJECTGUI_ADD_FOLDER_TO_PROJECT() {
			super(m_theCommandProvider, 37210);
		}
	}

	public static class IDC_ICPROJECTGUI_ADD_URL_TO_PROJECT extends JalnolixActiveXCommandHandler {
		public IDC_ICPROJECTGUI_ADD_URL_TO_PROJECT() {
			super(m_theCommandProvider, 37206);
		}
	}

	public static class IDC_ICPROJECTGUI_COLLAPSE_ALL_FOLDERS extends JalnolixActiveXCommandHandler {
		public IDC_ICPROJECTGUI_COLLAPSE_ALL_FOLDERS() {
			super(m_theCommandProvider, 37242);
		}
	}

	public static class IDC_ICPROJECTGUI_EXPAND_ALL_FOLDERS extends JalnolixActiveXCommandHandler {
		public IDC_ICPROJECTGUI_EXPAND_ALL_FOLDERS() {
			super(m_theCommandProvider, 37243);
		}
	}

	public static class IDC_ICPROJECTGUI_PROJECT_PROPERTIES extends JalnolixActiveXCommandHandler {
		public IDC_ICPROJECTGUI_PROJECT_PROPERTIES() {
			super(m_theCommandProvider, 37223);
		}
	}

	public static class IDC_ICPROJECTGUI_SELECT_ACTIVE_FILE extends JalnolixActiveXCommandHandler {
		public IDC_ICPROJECTGUI_SELECT_ACTIVE_FILE() {
			super(m_theCommandProvider, 37215);
		}
	}

	public static class IDC_ICPROJECTGUI_ADD_WEB_LINK_TO_PROJECT extends JalnolixActiveXCommandHandler {
		public IDC_ICPROJECTGUI_ADD_WEB_LINK_TO_PROJECT() {
			super(m_theCommandProvider, 37245);
		}
	}
	
	//
	// For GlobalResources
	//
	
	public static class AuthenticGRConfigurations extends JalnolixActiveXDynamicSubMenuButton
	{
		/**
		 * Builds the submenu once, when this handler is constructed, from the provider's plugin.
		 * Because m_theCommandProvider is dereferenced here, constructing this class before any
		 * provider exists throws NullPointerException rather than passing null on.
		 */
		public AuthenticGRConfigurations()
		{
			super(m_theCommandProvider, ICGlobalResourcesActiveConfiguration.createSubMenu(m_theCommandProvider.getPlugin()));
		}
	}


	/**
	 * GLOBALRESOURCES uses 37401, and the three detail handlers use the consecutive ids 37423 to
	 * 37425.
	 */
	public static class IDC_GLOBALRESOURCES extends JalnolixActiveXCommandHandler {
		public IDC_GLOBALRESOURCES() {
			super(m_theCommandProvider, 37401);
		}
	}
	
	public static class IDC_GLOBALRESOURCESUI_DETAILS_ADDCONFIG extends JalnolixActiveXCommandHandler {
		public IDC_GLOBALRESOURCESUI_DETAILS_ADDCONFIG() {
			super(m_theCommandProvider, 37423);
		}
	}

	public static class IDC_GLOBALRESOURCESUI_DETAILS_ADDCONFIGCOPY extends JalnolixActiveXCommandHandler {
		public IDC_GLOBALRESOURCESUI_DETAILS_ADDCONFIGCOPY() {
			super(m_theCommandProvider, 37424);
		}
	}

	public static class IDC_GLOBALRESOURCESUI_DETAILS_DELETECONFIG extends JalnolixActiveXCommandHandler {
		public IDC_GLOBALRESOURCESUI_DETAILS_DELETECONFIG() {
			super(m_theCommandProvider, 37425);
		}
	}
	
	/**
	 * 34097 appears nowhere in initCommandsList, so no name in the local table maps to this
	 * handler's id.
	 */
	public static class AuthenticOpenFromURL extends JalnolixActiveXCommandHandler {
		public AuthenticOpenFromURL() {
			super(m_theCommandProvider, 34097);
		}
	}
	
	/**
	 * The five handlers from AuthenticSelectAll to AuthenticFindReplace reuse the ids of
	 * ID_EDIT_SELECT_ALL (57642), ID_EDIT_PASTE (57637), ID_EDIT_COPY (57634), ID_EDIT_CUT (57635)
	 * and ID_EDIT_REPLACE (57641), so two handler classes can fire the same id.
	 */
	public static class AuthenticSelectAll extends JalnolixActiveXCommandHandler {
		public AuthenticSelectAll() {
			super(m_theCommandProvider, 57642);
		}
	}
	
	public static class AuthenticPaste extends JalnolixActiveXCommandHandler {
		public AuthenticPaste() {
			super(m_theCommandProvider, 57637);
		}
	}
	
	public static class AuthenticCopy extends JalnolixActiveXCommandHandler {
		public AuthenticCopy() {
			super(m_theCommandProvider, 57634);
		}
	}
	
	public static class AuthenticCut extends JalnolixActiveXCommandHandler {
		public AuthenticCut() {
			super(m_theCommandProvider, 57635);
		}
	}
	
	public static class AuthenticFindReplace extends JalnolixActiveXCommandHandler {
		public AuthenticFindReplace() {
			super(m_theCommandProvider, 57641);
		}
	}
	
	/**
	 * 57632 is the ID_EDIT_CLEAR id, so this handler and ID_EDIT_CLEAR fire the same command.
	 */
	public static class AuthenticDelete extends JalnolixActiveXCommandHandler {
		public AuthenticDelete() {
			super(m_theCommandProvider, 57632);
		}
	}
	
	/**
	 * 36053 has no entry in the command table either.
	 */
	public static class AuthenticOpenGR extends JalnolixActiveXCommandHandler {
		public AuthenticOpenGR() {
			super(m_theCommandProvider, 36053);
		}
	}
	
	/**
	 * Runs in Java rather than by id: opens the new project file wizard in a dialog seeded with
	 * the current workbench selection.
	 */
	public static class AuthenticNewProjectFile extends JalnolixJavaCommandHandler {

		public Object execute(ExecutionEvent event) throws ExecutionException {
			// Starts from the empty structured selection, so the wizard always gets a non-null
			// selection even when the workbench reports a non-structured one, such as a text
			// selection.
			IStructuredSelection selection = StructuredSelection.EMPTY;
			ICPlugin plugin = AuthenticEclipsePlugin.thePlugin;
			
			// Reads the selection through the active workbench window; getActiveWorkbenchWindow
			// returns null off the UI thread, and this line would then throw NullPointerException.
			ISelectionService selectionService = 
					plugin.getWorkbench().getActiveWorkbenchWindow().getSelectionService();
			ISelection s = selectionService.getSelection();
			// instanceof is false for null, so a missing selection also leaves the empty default
			// in place.
			if (s instanceof IStructuredSelection) {
				selection = (IStructuredSelection)s;
			}
			
			AuthenticNewProjectFileWizard newProjectFileWizard = new AuthenticNewProjectFileWizard();
			// init runs before create, so the wizard already holds the workbench and selection
			// when WizardDialog builds its pages.
			newProjectFileWizard.init(plugin.getWorkbench(), selection);
			
			// Parents the dialog on the active window's shell, so it opens over that window.
			WizardDialog dlg = new WizardDialog(
					plugin.getWorkbench().getActiveWorkbenchWindow().getShell(), newProjectFileWizard);
			
			// create builds the shell and wizard pages; open then shows the dialog, and since a
			// JFace Dialog blocks on open by default, it returns only after the user finishes or
			// cancels.
			dlg.create();
			dlg.open();
			
			// The result is null whatever the user did in the wizard.
			return null;
		}
	}
	
	/**
	 * Saves the active editor's document externally, and only when the plugin classifies that
	 * editor as a document editor.
	 */
	public static class AuthenticSaveAsExternal extends JalnolixJavaCommandHandler {
		@Override
		public Object execute(ExecutionEvent event) throws ExecutionException {
			// Takes the editor from the execution event, i.e. the one active when the command
			// fired.
			IEditorPart editor = HandlerUtil.getActiveEditor(event);
			// The plugin classifies the editor; only the k_nDocumentEditor result leads to a save,
			// and every other result makes this handler do nothing.
			ICEditor.ICEditorType editorType = m_theCommandProvider.getPlugin().CB_IsMyEditor(editor);
			// The cast to ICEditor relies on CB_IsMyEditor returning k_nDocumentEditor only for
			// ICEditor instances; any other object would raise ClassCastException here.
			if (editorType == ICEditor.ICEditorType.k_nDocumentEditor) {
				((ICEditor)editor).doSaveAsExternal();
			}
			// null is returned whether or not a save took place.
			return null;
		}
	}

}
