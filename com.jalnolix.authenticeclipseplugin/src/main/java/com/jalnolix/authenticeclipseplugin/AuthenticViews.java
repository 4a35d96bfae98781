/*
 * Defines the Authentic helper views as placeholder parts hosted in the desktop control. Each
 * concrete view passes its type number to AuthenticViewsBase and exposes a static view ID.
 * BringToTop(int) raises a view by its type number through getViewID. Messages and Info also offer
 * static BringToTop and Hide by their own ID.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICPlaceholder;

public class AuthenticViews
{
	public static class EntryHelpers
	{
		public static class Attributes extends AuthenticViewsBase
		{
			public Attributes() {
				super(1);
			}
			
			public static String getID()
			{
				return "com.jalnolix.authenticeclipseplugin.EntryHelperAttributes";
			}
		}

		public static class Elements extends AuthenticViewsBase
		{
			public Elements() {
				super(0);
			}
			
			public static String getID()
			{
				return "com.jalnolix.authenticeclipseplugin.EntryHelperElements";
			}
		}

		public static class Entities extends AuthenticViewsBase
		{
			public Entities() {
				super(2);
			}
			
			public static String getID()
			{
				return "com.jalnolix.authenticeclipseplugin.EntryHelperEntities";
			}
		}
	}
	
	public abstract static class AuthenticViewsBase extends ICPlaceholder
	{
	   /**
	    * Must match the type numbers passed to the constructors: 0 Elements, 1 Attributes, 2
	    * Entities, 3 Messages, 18 Info. Any other number yields null, which BringToTop(int)
	    * passes on unchanged.
	    */
	   public static	String getViewID(int nPartType)
	   {
		    switch(nPartType)
		    {
		        case 0:
					return EntryHelpers.Elements.getID();
		        case 1:
					return EntryHelpers.Attributes.getID();
		        case 2:
					return EntryHelpers.Entities.getID();
		        case 3:
					return Messages.getID();
		        case 18:
					return AuthenticViews.Info.getID();
		        default:
		        	return null;
		    }
	   }
	   
		public static void BringToTop(int n)
		{
			BringToTop(getViewID(n));
		}

	
		public AuthenticViewsBase(int nType)
		{
			super(AuthenticEclipsePlugin.thePlugin,
					"com.jalnolix.authenticeclipseplugin.PlaceholderContext");
			// Every view uses the same control placeholder ID as the project editor; the type
			// number set next is the only value that differs between views.
			m_strControlID = "Jalnolix.AuthenticDesktopControlPlaceHolder";
			m_ePlaceholderType = nType;
		}

		public static String getID()
		{
			// Static, so each subclass's getID hides this one rather than overriding it; the ID
			// returned depends on the class named at the call.
			return "";
		}
	}
	
	public static class Messages extends AuthenticViewsBase
	{
		public Messages() 
		{
			super(3);
		}
		
		public static String getID()
		{
			return "com.jalnolix.authenticeclipseplugin.Messages";
		}

		protected static void BringToTop()
		{
			// Delegates to the shared ICPlaceholder helper with this view's ID.
			ICPlaceholder.BringToTop(getID());
		}

		protected static void Hide()
		{
			ICPlaceholder.Hide(getID());
		}
	}

	public static class Info extends AuthenticViewsBase
	{
		public Info() 
		{
			super(18);
		}
		
		public static String getID()
		{
			return "com.jalnolix.authenticeclipseplugin.Info";
		}

		protected static void BringToTop()
		{
			// Delegates to the shared ICPlaceholder helper with this view's ID.
			ICPlaceholder.BringToTop(getID());
		}
		
		protected static void Hide()
		{
			ICPlaceholder.Hide(getID());
		}
	}
}
