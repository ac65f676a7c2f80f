/* Actualizaciones del sistema: guarda la actualizacion o el item con su nombre; el editor pasa su texto a detalle_act. */
function guardarActualizaciones(formulario) {
	if ($.trim(formulario.nombre_act.value) == '') {
		alert('Complete los campos obligatorios (*).');
		return;
	}
	if (formulario.detalle_act) {
		if (window.CKEDITOR)
			for (var editor in CKEDITOR.instances)
				CKEDITOR.instances[editor].updateElement();
		formulario.detalle_act.value = formulario.editorCKE.value;
	}
	formulario.submit();
}
