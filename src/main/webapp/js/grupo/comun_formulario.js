/* Formularios de los grupos: se incluye en todas las paginas. */

/* Invitaciones y solicitudes: pasa el texto del editor al campo dado y envia el formulario. */
function realizaSubmitConEditor(campo, pagina, formulario) {
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	if (formulario.editorCKE)
		formulario[campo].value = formulario.editorCKE.value;
	realizaSubmit(pagina, formulario);
}

/* Perfil del integrante: los datos particulares aun no estan disponibles. */
function alertaPaginaEnConstruccion(pagina) {
	alert(convertirHTMLToString('P&aacute;gina en construcci&oacute;n.'));
}
