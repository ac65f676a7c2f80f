/* Avisos segun el navegador del usuario. */

/* Internet Explorer no sube materiales arrastrandolos. */
function alertaInternetExplorer() {
	if (document.documentMode)
		alert('Est\u00e1 usando Internet Explorer: para subir materiales use otro navegador (Firefox, Chrome, Edge).');
}
